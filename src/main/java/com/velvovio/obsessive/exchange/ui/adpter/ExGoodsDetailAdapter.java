/*
 * Shows the detail header of one exchange goods item as a single list row: an image gallery, then
 * the name, price, buying details and check result, and the examiner's name, level and picture.
 * refreshData must be given an entry before the list asks for views, because getView reads every
 * field from mGoodsEntry. The row is inflated once, with its holder bound through ButterKnife for
 * the gallery views and through findViewById for the rest. The gallery is built in a posted task
 * that parses the goods' JSON array of image paths and hands them to AdShowUtil, while later binds
 * reuse the holder and refresh only the text and the examiner picture.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.velvovio.obsessive.exchange.bean.ExGoodsListEntry;
import com.velvovio.obsessive.exchange.bean.PhotoEntry;
import com.velvovio.obsessive.exchange.ui.fragment.AdShowUtil;
import com.velvovio.obsessive.exchange.widgets.WrapContentHeightViewPager;
import com.zaltarix.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ExGoodsDetailAdapter extends BaseAdapter {
    Activity mContext;
    LayoutInflater mInflater;

    ExGoodsListEntry mGoodsEntry;
    /**
     * Screen size comes from the caller. Only the width is used, to size the gallery built by
     * AdShowUtil.
     */
    int    mScreenWidth;
    int    mScreenHeight;

    final int TYPE_1 = 0;
    /**
     * itemCount is not changed anywhere in this class, so the list has exactly one row.
     */
    int itemCount = 1;

    public ExGoodsDetailAdapter(Activity context,int screenWidth,int screenHeight) {
        mContext=context;
        mInflater = LayoutInflater.from(context);
        mScreenHeight = screenHeight;
        mScreenWidth = screenWidth;
    }

    /**
     * Stores the entry without notifying the list, so the caller must attach or refresh the list
     * for new values to appear.
     */
    public void refreshData(ExGoodsListEntry en){
        mGoodsEntry=en;
    }

    @Override
    public int getCount() {
        return itemCount;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        viewHolder1 holder1=null;

        int type= getItemViewType(position);

        if (convertView == null) {
            switch (type) {
                case TYPE_1:
                    convertView = mInflater.inflate(R.layout.item_exgoodsdetail_header, null);
                    final viewHolder1 finalHolder = holder1 = new viewHolder1(convertView);
                    // The image gallery is built once the view is laid out
                    convertView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread after the current layout pass. goods_img is
                            // read as a JSON array of image path strings, and any parse failure is
                            // caught below, so the row still shows without a gallery.
                            String imgs = mGoodsEntry.goods_img;
                            try {
                                List<PhotoEntry> listAd = new ArrayList<>();
                                JSONArray ja = new JSONArray(imgs);
                                for (int i = 0; i < ja.length(); i++) {
                                    PhotoEntry en = new PhotoEntry();
                                    en.img = ja.getString(i);
                                    listAd.add(en);
                                }
                                // An empty array such as [] gives no pages, and the gallery is
                                // then left unset.
                                if (listAd.size() > 0) {
                                    AdShowUtil util = new AdShowUtil();
                                    // The pager and indicator container are the ButterKnife-bound
                                    // holder fields, filled in the viewHolder1 constructor before
                                    // this task runs.
                                    util.initGoodsInfo(mContext, listAd, finalHolder.viewPager_ad, finalHolder.ad_bottom_ll, mScreenWidth);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    // These views are looked up by hand, unlike the two that viewHolder1 binds by
                    // annotation.
                    holder1.item_detail_goods_name = (TextView) convertView.findViewById(R.id.item_detail_goods_name);
                    holder1.itme_maindetail_sell_price = (TextView) convertView.findViewById(R.id.itme_maindetail_sell_price);
                    holder1.exgoods_ggsj = (TextView) convertView.findViewById(R.id.exgoods_ggsj);
                    holder1.exgoods_xj = (TextView) convertView.findViewById(R.id.exgoods_xj);
                    holder1.exgoods_buy_adress = (TextView) convertView.findViewById(R.id.exgoods_buy_adress);
                    holder1.examiner_name = (TextView) convertView.findViewById(R.id.examiner_name);
                    holder1.examiner_pic = (ImageView) convertView.findViewById(R.id.examiner_pic);
                    holder1.examiner_dj = (TextView) convertView.findViewById(R.id.examiner_dj);
                    holder1.check_result = (TextView) convertView.findViewById(R.id.check_result);

                    convertView.setTag(holder1);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_1:
                    holder1 = (viewHolder1) convertView.getTag();
                    Log.e("convertView !!!!!!= ","NULL TYPE_1");
                    break;
            }
        }

        // Text fields are rebound on every call, so a recycled row shows the current mGoodsEntry,
        // but the gallery is set up only when the row is first inflated.
        switch (type) {
            case TYPE_1:
                holder1.item_detail_goods_name.setText(mGoodsEntry.goods_name);
                holder1.itme_maindetail_sell_price.setText(mGoodsEntry.goods_price);
                holder1.exgoods_ggsj.setText(mGoodsEntry.goods_buy_time);
                holder1.exgoods_xj.setText(mGoodsEntry.goods_usage);
                holder1.exgoods_buy_adress.setText(mGoodsEntry.goods_buy_place);
                holder1.check_result.setText(mGoodsEntry.goods_check_result);
                holder1.examiner_name.setText(mGoodsEntry.examiner_name);
                holder1.examiner_dj.setText(mGoodsEntry.examiner_type);
                // The examiner picture path is appended to the same fixed image base used for the
                // other images.
                Glide.with(holder1.examiner_pic.getContext()).load("http://203.0.113.10:802/"+mGoodsEntry.examiner_img)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(holder1.examiner_pic);
                break;
        }

        return convertView;
    }

    private Bitmap drawableToBitamp(Drawable drawable){
        BitmapDrawable bd=(BitmapDrawable) drawable;
        return bd.getBitmap();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position maps to TYPE_1, matching the single type reported by getViewTypeCount.
        // Adding a row type needs both methods changed and a case in each switch of getView.
        return TYPE_1;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    static class viewHolder1 {
        @BindView(R.id.viewPager_ad)
        WrapContentHeightViewPager viewPager_ad;
        @BindView(R.id.ad_bottom_ll)
        LinearLayout ad_bottom_ll;

        public TextView exgoods_xj;
        public TextView item_detail_goods_name;
        public TextView itme_maindetail_sell_price;
        public TextView exgoods_ggsj;
        public TextView exgoods_buy_adress;
        public TextView check_result;
        public TextView examiner_name;
        public ImageView examiner_pic;
        public TextView examiner_dj;
        viewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
