/*
 * Builds an auto-scrolling image carousel in a ViewPager, with a row of dot indicators, from
 * either a list of ad models or a list of photo entries. Each init method inflates one page per
 * item, loads its image with Glide from a fixed base URL plus the item's image path, adds one dot
 * per page to the given LinearLayout, installs MPagerAdapter and the shared page-change listener,
 * sets maxCount to the page count and starts the timer. startScroll schedules a Timer that sends
 * message 0 to a main-looper handler every 10 seconds; the handler advances scrollCount and moves
 * the pager. onPageSelected keeps scrollCount and the dot highlight in step with manual swipes,
 * and the attach-state listener stops the timer while the pager is off the window. The views,
 * dots, counter and pager reference belong to the instance, so a later init call replaces what an
 * earlier one set.
 */
package com.velvovio.obsessive.exchange.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.velvovio.obsessive.exchange.bean.PhotoEntry;
import com.velvovio.obsessive.exchange.ui.activity.ImagesDetailActivity;
import com.velvovio.obsessive.exchange.utils.CommUtil;
import com.zaltarix.R;
import com.zaltarix.model.StoreTopAdModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述 首页/商品列表/积分 广告
 */

public class AdShowUtil {
    /**
     * The last initAd or initGoodsInfo call on this instance sets the context that click
     * handlers use.
     */
    private Context mContext;
    LayoutInflater inflater;
    /**
     * Page count at which auto-scroll wraps back to page 0; it stays 2 until an init call sets it
     * to views.size().
     */
    private int maxCount = 2;
    private Timer scrollTimer;
    private TimerTask scrollTimerTask;
    private ArrayList<View> views;
    /**
     * One indicator per page; index i is the dot for page position i.
     */
    private ImageView[] circleDot = null;
    /**
     * Lets the shared click listener find the ad model from the tapped view; entries are only ever
     * added, so they accumulate across initAd calls.
     */
    private Map<View, StoreTopAdModel> mViewTopadMap = new HashMap<View, StoreTopAdModel>();
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Syncing the counter here makes the next timer tick advance from the page the user
            // swiped to, not from the old auto-scroll position.
            scrollCount = position;
            if (circleDot != null) {
                //listen to pager swap status
                for (int i = 0; i < views.size(); i++) {
                    if (i == position) {
                        circleDot[i].setBackgroundResource(R.mipmap.feature_point_cur);
                    } else {
                        circleDot[i].setBackgroundResource(R.mipmap.feature_point);
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
    ViewPager viewPager;
    private int scrollCount = 0;
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            scrollCount++;
            // With 3 pages the counter runs 0, 1, 2, 0; the step from 2 back to 0 jumps without
            // animation, while forward steps animate.
            if (scrollCount >= maxCount) {
                scrollCount = 0;
            }
            if (scrollCount == 0) {
                viewPager.setCurrentItem(scrollCount, false);
            } else {
                viewPager.setCurrentItem(scrollCount, true);
            }
        }

        ;
    };

    /**
     * 首页
     *
     * @param context
     * @param listAd
     * @param viewPager
     * @param ad_bottom_ll
     */
    public void initAd(Context context, List<StoreTopAdModel> listAd, ViewPager viewPager, LinearLayout ad_bottom_ll) {
        // Context and pager are stored before the empty check, so an empty list still updates them
        // but returns before any adapter, dots or timer are set up.
        mContext = context;
        this.viewPager = viewPager;
        inflater = LayoutInflater.from(mContext);
        views = new ArrayList<View>();
        if (listAd == null || listAd.isEmpty()) {
            return;
        }


        circleDot = new ImageView[listAd.size()];
        for (int i = 0; i < listAd.size(); i++) {
            // Inflated with a null parent because MPagerAdapter adds each page to the pager
            // itself.
            View layout = inflater.inflate(R.layout.pager_single_item, null);
            final ImageView tempView = (ImageView) layout.findViewById(R.id.ad_iv);
            mViewTopadMap.put(tempView, listAd.get(i));
            tempView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StoreTopAdModel storeTopAdModel = mViewTopadMap.get(view);
                    CommUtil.doAd(mContext, storeTopAdModel.type, storeTopAdModel.toid);
                }
            });
            final int position = i;
            final String url = "http://203.0.113.10:802/" + listAd.get(i).getImg();
            // When initAd runs on the main thread, these posted runnables execute only after it
            // returns, so the dots are created and added in position order after the adapter and
            // timer are already set.
            Handler handler2 = new Handler(Looper.getMainLooper());//必须放到主线程更新UI
            handler2.post(new Runnable() {
                @Override
                public void run() {
                    Glide.with(tempView.getContext()).load(url).into(tempView);
                    ImageView imageView = new ImageView(context);
                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(20, 20);
                    imageView.setLayoutParams(lp);
                    circleDot[position] = imageView;
                    // Page 0 is shown first, so only its dot starts in the highlighted state.
                    if (position == 0) {
                        circleDot[position].setBackgroundResource(R.mipmap.feature_point_cur);
                    } else {
                        circleDot[position].setBackgroundResource(R.mipmap.feature_point);
                    }
                    ad_bottom_ll.addView(circleDot[position]);

                }
            });

            views.add(layout);
        }
        viewPager.setAdapter(new MPagerAdapter(views));
        viewPager.setOnPageChangeListener(onPageChangeListener);
        // maxCount is set before startScroll so the first tick already wraps at the real page
        // count.
        maxCount = views.size();
        //轮播图片自动滚动
        startScroll();
    }

    /**
     * 商品详细页
     *
     * @param context
     * @param listAd
     * @param viewPager
     * @param ad_bottom_ll
     * @param screenW
     */
    public void initGoodsInfo(final android.app.Activity context, List<PhotoEntry> listAd, ViewPager viewPager, LinearLayout ad_bottom_ll, int screenW) {
        // Same setup as initAd, but photo images are loaded and dots are built synchronously, and
        // tapping a page opens a detail view instead of an ad action.
        mContext = context;
        this.viewPager = viewPager;
        inflater = LayoutInflater.from(context);
        views = new ArrayList<View>();
        if (listAd == null || listAd.isEmpty()) {
            return;
        }
        for (int i = 0; i < listAd.size(); i++) {
            View layout = inflater.inflate(R.layout.pager_single_item2, null);
            ImageView tempView = (ImageView) layout.findViewById(R.id.ad_iv);
            final String url = "http://203.0.113.10:802/" + listAd.get(i).img;
            Glide.with(tempView.getContext()).load(url).into(tempView);

            // The URL is kept on the view so the click listener can read it back from whichever
            // page was tapped.
            tempView.setTag(url);
            tempView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String url = (String) v.getTag();

                    int[] location = new int[2];

                    //获取状态栏高度
                    Rect frame = new Rect();
                    // The top of the visible display frame is taken as the status-bar height.
                    context.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
                    int statusBarHeight = frame.top;

                    v.getLocationOnScreen(location);
                    // Example: a view at screen y = 300 with a 60 px status bar sends Y = 360.
                    location[1] += statusBarHeight;
                    // The extras carry the tapped image's URL, screen position and size to
                    // ImagesDetailActivity.
                    Intent in = new Intent(mContext, ImagesDetailActivity.class);
                    Bundle extras = new Bundle();
                    extras.putString("INTENT_IMAGE_URL_TAG", url);
                    extras.putInt("INTENT_IMAGE_X_TAG", location[0]);
                    extras.putInt("INTENT_IMAGE_Y_TAG", location[1]);
                    extras.putInt("INTENT_IMAGE_W_TAG", v.getWidth());
                    extras.putInt("INTENT_IMAGE_H_TAG", v.getHeight());
                    in.putExtras(extras);
                    mContext.startActivity(in);
                }
            });
            views.add(layout);
        }

        // Built after the page loop, so circleDot is full before the adapter and listener are
        // installed.
        circleDot = new ImageView[views.size()];
        for (int i = 0; i < views.size(); i++) {
            ImageView imageView = new ImageView(context);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(20, 20);
            imageView.setLayoutParams(lp);
            circleDot[i] = imageView;
            if (i == 0) {
                circleDot[i].setBackgroundResource(R.mipmap.feature_point_cur);
            } else {
                circleDot[i].setBackgroundResource(R.mipmap.feature_point);
            }
            ad_bottom_ll.addView(circleDot[i]);
        }

        viewPager.setAdapter(new MPagerAdapter(views));
        viewPager.setOnPageChangeListener(onPageChangeListener);
        maxCount = views.size();
        //轮播图片自动滚动
        startScroll();
    }

    /**
     * Scales the bitmap to the screen width while keeping its aspect ratio: a 1080×540 bitmap on a
     * 720 px screen gives pid = 1.5 and height 540 / 1.5 = 360. The cast requires the view's
     * parent to be a FrameLayout, and the layout and bitmap are applied on the main thread.
     */
    private void setImg(final ImageView tempView, final Bitmap bmp, int screenWith) {
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tempView.getLayoutParams();
        float width = bmp.getWidth();
        float heigth = bmp.getHeight();
        float pid = width / screenWith;
        params.width = screenWith;
        params.height = (int) (heigth / pid);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                tempView.setLayoutParams(params);
                tempView.setScaleType(ImageView.ScaleType.FIT_XY);
                tempView.setImageBitmap(bmp);
            }
        });
    }

    /**
     * Restarts scrolling on reattach only when no timer is running; on detach it cancels the timer
     * and drops any queued message 0, so no page change fires for a detached pager.
     */
    private final View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            if (v == viewPager && scrollTimer == null) {
                startScroll();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            if (v == viewPager && scrollTimer != null) {
                scrollTimer.cancel();
                scrollTimer = null;
                handler.removeMessages(0);
            }
        }
    };

    /*
        * 开始轮播:每10s切换至下一页
        */
    private void startScroll() {
        // Cancelling first keeps repeated init calls from stacking several timers on the same
        // handler.
        if (scrollTimer != null) {
            scrollTimer.cancel();
        }
        // Removing before adding keeps the listener registered once however often startScroll
        // runs.
        viewPager.removeOnAttachStateChangeListener(attachListener);
        viewPager.addOnAttachStateChangeListener(attachListener);
        scrollTimer = new Timer();
        scrollTimerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so it only sends a message; the
                // main-looper handler is what moves the pager.
                handler.sendEmptyMessage(0);
            }
        };
        // First tick comes after 10 s, then every 10 s.
        scrollTimer.schedule(scrollTimerTask, 10 * 1000, 10 * 1000);
    }

    /**
     * Serves a fixed list of pre-inflated pages; no page is created on demand.
     */
    class MPagerAdapter extends PagerAdapter {
        private ArrayList<View> views;

        public MPagerAdapter(ArrayList<View> viewList) {
            views = viewList;
        }

        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself, so identity is the match test.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, final int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public Object instantiateItem(final ViewGroup container, final int position) {
            // Removing before re-adding prevents adding a view that is still in the container; the
            // add is posted, so the page joins the container after instantiateItem returns.
            container.post(new Runnable() {
                @Override
                public void run() {
                    container.removeView(views.get(position));
                    container.addView(views.get(position), 0);
                }
            });

            return views.get(position);
        }
    }


}
