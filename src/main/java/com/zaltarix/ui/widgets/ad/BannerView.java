/*
 * Shows advertisements in a ViewPager that fills the frame, with each page view built by a
 * ViewFactory from one AdvertisementBean. Setting the factory or the list installs a new adapter,
 * so every page is rebuilt. start() posts a self-repeating runnable on a main-thread Handler that
 * advances one page per interval. Detaching removes the pending post, and attaching again reposts
 * it if start() had been called.
 */
package com.zaltarix.ui.widgets.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zaltarix.data.bean.ad.AdvertisementBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Advertisement banner: a pager over dataList whose pages come from the ViewFactory. After
 * start() it moves to the next ad every few seconds and wraps from the last ad to the first.
 */
public class BannerView extends FrameLayout {
    /**
     * Milliseconds between automatic page turns, and before the first one.
     */
    private static final long INTERVAL_MILLIS = 3000;

    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private List<AdvertisementBean> mDataList = new ArrayList<>();
    private ViewFactory mViewFactory;
    private boolean mStarted;

    /**
     * Reposts itself after each turn, so one post keeps paging until removeCallbacks; with one ad
     * or none it only waits.
     */
    private final Runnable mTurnPage = new Runnable() {
        @Override
        public void run() {
            int count = mDataList.size();
            if (count > 1) {
                // The modulo wraps the index: with 3 ads, item 2 goes back to 0.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
            }
            mHandler.postDelayed(this, INTERVAL_MILLIS);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mViewPager.setAdapter(new BannerPagerAdapter());
    }

    public void setViewFactory(ViewFactory viewFactory) {
        mViewFactory = viewFactory;
        notifyPagesChanged();
    }

    public List<AdvertisementBean> getDataList() {
        return mDataList;
    }

    public void setDataList(List<AdvertisementBean> dataList) {
        // Copies the list, so later edits to the caller's list do not reach the pager; null
        // becomes an empty list.
        mDataList = dataList != null ? new ArrayList<>(dataList) : new ArrayList<AdvertisementBean>();
        notifyPagesChanged();
    }

    private void notifyPagesChanged() {
        // A fresh adapter drops the pages built by an earlier factory or list.
        mViewPager.setAdapter(new BannerPagerAdapter());
    }

    /**
     * Starts the automatic paging; calling it again restarts the interval.
     */
    public void start() {
        // Removing first keeps a single pending turn, so repeated calls do not speed up paging.
        mHandler.removeCallbacks(mTurnPage);
        mStarted = true;
        mHandler.postDelayed(mTurnPage, INTERVAL_MILLIS);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mStarted survives detaching, so paging resumes once the view is attached again.
        if (mStarted) {
            mHandler.removeCallbacks(mTurnPage);
            mHandler.postDelayed(mTurnPage, INTERVAL_MILLIS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mTurnPage);
        super.onDetachedFromWindow();
    }

    /**
     * Builds the view of one ad page.
     */
    public interface ViewFactory {
        View create(AdvertisementBean item, int position, ViewGroup container);
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Without a factory no page can be built, so the pager shows no pages even when ads
            // are set.
            return mViewFactory == null ? 0 : mDataList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page is keyed by its own view, which instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = mViewFactory.create(mDataList.get(position), position, container);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
