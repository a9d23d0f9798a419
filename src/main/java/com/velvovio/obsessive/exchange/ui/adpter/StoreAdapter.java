/*
 * Builds the store home list as a flat list of MainEntry rows. setTopData puts one top row first,
 * holding the ad pager and shortcut buttons, then adds one shop row for each ShopEntry. getView
 * picks a layout by each row's TYPE, reuses holders stored in view tags, and binds shop name,
 * type, area, comment count, rating, distance and logo. The title bar is shown only on the first
 * shop row. Clicks on the shortcuts and on "more" go through one shared listener, while a tap on a
 * shop opens its goods list. setTopData does not notify, so callers must refresh the list after
 * calling it.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.velvovio.obsessive.exchange.bean.MainEntry;
import com.velvovio.obsessive.exchange.bean.ShopEntry;
import com.velvovio.obsessive.exchange.bean.main.MainRootEntry;
import com.velvovio.obsessive.exchange.ui.activity.category.GoodsListActivity;
import com.velvovio.obsessive.exchange.ui.fragment.AdShowUtil;
import com.velvovio.obsessive.exchange.utils.CommUtil;
import com.zaltarix.R;
import com.zy.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class StoreAdapter extends BaseAdapter {
    /**
     * Receives the action "shop_circle" when the "more" link on a shop row is tapped.
     */
    CallBack mCallBack;

    /**
     * 商城
     */
    // 0
    final int TYPE_1 = 0;
    // 5
    final int TYPE_6 = 5;

    public int mTypeCount = 0;

    private List<MainEntry> mList = new ArrayList<MainEntry>();
    Context mContext;
    LayoutInflater mInflater;
    XListView mXListView;
    public int mFlag = 0;
    String flagLast;

    public StoreAdapter(Context con, int flag, XListView xListView, CallBack callBack) {
        mContext = con;
        mInflater = LayoutInflater.from(con);
        mFlag = flag;
        mXListView = xListView;

        mCallBack = callBack;
    }

    /**
     * Adds one to mTypeCount when the flag differs from flagLast. A null flag throws from equals.
     */
    public void addCount(String flag){
        if(!flag.equals(flagLast)){
            mTypeCount += 1;
        }
    }


    /**
     * Clears and rebuilds all rows. The top row is always added, even when topadList is null. For
     * example, three shops give four rows, with shops at positions 1–3 and type6TopPos set to 1.
     * With no shops, type6TopPos keeps its earlier value.
     */
    public void setTopData(MainRootEntry en) {
        mList.clear();
        // 顶部 ViewPager
        MainEntry topEntry = new MainEntry();
        topEntry.TYPE = TYPE_1;
        topEntry.topadList = en.topadList;
        mList.add(topEntry);
        addCount("TYPE_1");

        // 店铺列表
        if (en.shopEntryList != null && en.shopEntryList.size() > 0) {
            for (int i = 0; i < en.shopEntryList.size(); i++) {
                ShopEntry rEn = en.shopEntryList.get(i);

                MainEntry mre = new MainEntry();
                mre.TYPE = TYPE_6;
                mre.mRmdDataEntry = rEn;
                mList.add(mre);
                if( i == 0){
                    // Only the first shop's index is kept; getView uses it to decide which shop
                    // row shows the title bar.
                    type6TopPos = (mList.size() - 1);
                }
            }
            addCount("TYPE_6");

        }
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed through getItem, and every id is 0; getView reads mList directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        viewHolder1 holder1 = null;
        viewHolder6 holder6 = null;

        // The row type comes from the entry's TYPE field, so it must match one of the switch
        // cases. Otherwise no view is inflated and null is returned.
        int type = this.getItemViewType(position);

        if (null == convertView) {
            switch (type) {
                case TYPE_1:
                    holder1 = new viewHolder1();
                    convertView = mInflater.inflate(R.layout.layout_home_top, null);
                    holder1.viewPager_ad = (ViewPager) convertView.findViewById(R.id.viewPager_ad);
                    holder1.ad_bottom_ll = (LinearLayout) convertView.findViewById(R.id.ad_bottom_ll);
                    holder1.main_top_01 = (TextView) convertView.findViewById(R.id.main_top_01);
                    holder1.main_top_02 = (TextView) convertView.findViewById(R.id.main_top_02);
                    holder1.main_top_03 = (TextView) convertView.findViewById(R.id.main_top_03);
                    holder1.main_top_04 = (TextView) convertView.findViewById(R.id.main_top_04);
                    holder1.main_top2_nomal_price = convertView.findViewById(R.id.main_top2_nomal_price);

                    // 广告只初始化一次
                    if (topView == null && mList.get(position).topadList != null) {
                        topView = convertView;
                        new AdShowUtil().initAd(mContext, mList.get(position).topadList, holder1.viewPager_ad, holder1.ad_bottom_ll);
                    }
                    // The shared listener does not depend on position, so attaching it only when
                    // the view is created is enough for reused views.
                    holder1.main_top_01.setOnClickListener(onclick);
                    holder1.main_top_02.setOnClickListener(onclick);
                    holder1.main_top_03.setOnClickListener(onclick);
                    holder1.main_top_04.setOnClickListener(onclick);
                    holder1.main_top2_nomal_price.setOnClickListener(onclick);

                    convertView.setTag(holder1);
                    break;
                case TYPE_6:
                    holder6 = new viewHolder6();
                    convertView = mInflater.inflate(R.layout.layout_home_type6, null);
                    holder6.type6_toplayout = (LinearLayout) convertView.findViewById(R.id.type6_toplayout);
                    holder6.home_type6_more = (TextView) convertView.findViewById(R.id.home_type6_more);
                    holder6.item_circle_gap_tv = (TextView) convertView.findViewById(R.id.item_circle_gap_tv);
                    holder6.item_cicrcle_name = (TextView) convertView.findViewById(R.id.item_cicrcle_name);
                    holder6.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
                    holder6.item_cicrcle_coment = (TextView) convertView.findViewById(R.id.item_cicrcle_coment);
                    holder6.item_cicrcle_typename = (TextView) convertView.findViewById(R.id.item_cicrcle_typename);
                    holder6.item_cicrcle_area = (TextView) convertView.findViewById(R.id.item_cicrcle_area);
                    holder6.item_cicrcle_logo = (ImageView) convertView.findViewById(R.id.item_cicrcle_logo);
                    holder6.item_circle_ll = (LinearLayout) convertView.findViewById(R.id.item_circle_ll);
                    convertView.setTag(holder6);
                    break;
            }
        } else {
            // Reused views get their holder back from the tag and log an error-level message on
            // every reuse.
            switch (type) {
                case TYPE_1:
                    holder1 = (viewHolder1) convertView.getTag();
                    Log.e("convertView !!!!!!= ", "NULL TYPE_1");
                    break;
                case TYPE_6:
                    holder6 = (viewHolder6) convertView.getTag();
                    Log.e("convertView !!!!!!= ", "NULL TYPE_6");
                    break;
            }
        }

        switch (type) {
            case TYPE_1:
                // The top row has no per-position binding; all of its content is set when it is
                // created.
                break;
            case TYPE_6:
                // GONE must be set explicitly here, because a recycled shop view may have been the
                // title row before.
                if(position == type6TopPos){
                    holder6.type6_toplayout.setVisibility(View.VISIBLE);
                }else{
                    holder6.type6_toplayout.setVisibility(View.GONE);
                }

                final ShopEntry en6 = mList.get(position).mRmdDataEntry;
                holder6.item_cicrcle_name.setText(en6.name);
                holder6.item_cicrcle_typename.setText(en6.type_name);
                holder6.item_cicrcle_area.setText(en6.area_val);
                holder6.item_cicrcle_coment.setText(en6.comments_amount + "条评论");
                holder6.ratingBar.setRating(CommUtil.stringToFloat(en6.rank));
                // The distance text gets a "<" prefix, and the label is hidden when the distance
                // is empty.
                holder6.item_circle_gap_tv.setText("<" + en6.distance);
                if(TextUtils.isEmpty(en6.distance)){
                    holder6.item_circle_gap_tv.setVisibility(View.GONE);
                }else{
                    holder6.item_circle_gap_tv.setVisibility(View.VISIBLE);
                }

                // 加载网络图片。
                if(TextUtils.isEmpty(en6.logo)) {
                    holder6.item_cicrcle_logo.setImageResource(R.mipmap.img_shop2);
                }else {
                    String imgPath = "http://203.0.113.10:802/" + en6.logo;
                    Glide.with(holder6.item_cicrcle_logo.getContext()).load(imgPath).transition(DrawableTransitionOptions.withCrossFade()).into(holder6.item_cicrcle_logo);
                }

                // The ShopEntry rides on the tag, so the click handler uses the shop currently
                // bound even after the view is recycled.
                holder6.item_circle_ll.setTag(en6);
                holder6.item_circle_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShopEntry en = (ShopEntry) v.getTag();
                        String shop_id = en.id;
                        CommUtil commUtil = new CommUtil();
                        // Opens the goods list in shop mode, passing only the shop id as the last
                        // argument and null for every other filter.
                        commUtil.startGoodsListActivity(mContext, GoodsListActivity.FLAG_GOODS_SHOP
                                , null, null, null, null, null, null, null, shop_id);
                    }
                });

                // The title bar's "more" link goes through the shared listener, which reports
                // "shop_circle" to the callback.
                holder6.home_type6_more.setOnClickListener(onclick);
                break;
        }

        return convertView;
    }

    class viewHolder1 {
        ViewPager viewPager_ad;
        public LinearLayout ad_bottom_ll;

        public TextView main_top_01;
        public TextView main_top_02;
        public TextView main_top_03;
        public TextView main_top_04;

        public View main_top2_nomal_price;
    }

    class viewHolder6 {
        public TextView home_type6_more;
        public TextView price;
        public LinearLayout type6_toplayout;

        LinearLayout item_circle_ll;
        TextView item_circle_gap_tv;
        TextView item_cicrcle_name;
        RatingBar ratingBar;
        TextView item_cicrcle_coment;
        TextView item_cicrcle_typename, item_cicrcle_area;
        ImageView item_cicrcle_logo;
    }

    /**
     * One listener for all fixed controls, dispatching on view id. It opens a category ad, the
     * normal-price goods list, a goods detail screen, or reports to the callback.
     */
    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.home_type6_more:
                    mCallBack.callBack("shop_circle");
                    break;

                case R.id.type6_root:
                    String goods_id = (String) v.getTag();
                    // 跳转页
                    Context context = v.getContext();
                    CommUtil.goGoodsDetailActivity(context, goods_id);

                    break;

                case R.id.main_top_01:
                    // Each shortcut passes its own fixed category id, as a string, to
                    // CommUtil.doAd.
                    CommUtil.doAd(mContext,"category",32+"");
                    break;
                case R.id.main_top_02:
                    CommUtil.doAd(mContext,"category",106+"");
                    break;
                case R.id.main_top_03:
                    CommUtil.doAd(mContext,"category",124+"");
                    break;
                case R.id.main_top_04:
                    CommUtil.doAd(mContext,"category",147+"");
                    break;

                case R.id.main_top2_nomal_price:
                    // Starts GoodsListActivity from the adapter's context, with the normal-price
                    // flag.
                    Intent intent = new Intent(mContext, GoodsListActivity.class);
                    intent.putExtra("flag", GoodsListActivity.FLAG_GOODS_NORMAL_PRICE);
                    mContext.startActivity(intent);
                    break;

            }
        }
    };

    public interface CallBack {
        void callBack(String action);
    }

    @Override
    public int getItemViewType(int position) {
        // ListView requires each returned type to be at least 0 and below getViewTypeCount(); the
        // values in use, 0 and 5, meet this.
        return mList.get(position).TYPE;
    }

    @Override
    public int getViewTypeCount() {
        // Eight types are reported so that TYPE values up to 7 remain valid, though only two
        // layouts are built.
        return 8;
    }

    /**
     * Holds the first top view whose ad pager was set up; while it is non-null, ads are not set up
     * again.
     */
    private View topView;

    // 第一个店铺条目的位置，用于显示顶部标题栏
    int type6TopPos = 0;
}
