/*
 * Shows the product detail header as the only row of a ListView-style list. The host passes screen
 * sizes to the constructor, supplies the product through refreshData and the "see and see"
 * recommendations through refreshSeeAndSee, which triggers the redraw. On first inflation getView
 * builds a viewHolder1, queues the image carousel setup and attaches a horizontal recommendation
 * list whose adapter is stored in that list's tag. Every call then fills the name, prices, rating,
 * latest comment and seller block from mGoodsEntry and passes any recommendations to the stored
 * adapter. mGoodsEntry must be set before the list first asks for a view, because getView reads
 * its fields without a null check.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.velvovio.obsessive.exchange.api.ApiConstants;
import com.velvovio.obsessive.exchange.bean.GoodsEntry;
import com.velvovio.obsessive.exchange.bean.main.Pmdata;
import com.velvovio.obsessive.exchange.ui.activity.category.GoodsListActivity;
import com.velvovio.obsessive.exchange.ui.activity.main.CommentActivity;
import com.velvovio.obsessive.exchange.ui.fragment.AdShowUtil;
import com.velvovio.obsessive.exchange.utils.CommUtil;
import com.velvovio.obsessive.exchange.utils.VerticalImageSpan;
import com.velvovio.obsessive.exchange.widgets.WrapContentHeightViewPager;
import com.velvovio.obsessive.exchange.widgets.recylerview.AutoAdjustRecylerView;
import com.zaltarix.R;

public class MainDetailAdapter extends BaseAdapter {
    /**
     * Product shown in the header. getView and the queued carousel task both read it, so it has to
     * be set before the first layout pass.
     */
    GoodsEntry mGoodsEntry;
    /**
     * Recommendation data. It may stay null, and in that case the horizontal list keeps the data
     * it already has.
     */
    Pmdata pm;
    Activity mContext;
    LayoutInflater mInflater;
    /**
     * The screen width is passed on to the carousel helper and to the recommendation adapter for
     * sizing. The height is stored but no shown code reads it.
     */
    int mScreenHeight;
    int mScreenWidth;
    /**
     * Only view type, returned for every position, and the value the switches in getView test.
     */
    final int TYPE_1 = 0;

    public MainDetailAdapter(Activity context,int ScreenWidth,int ScreenHeight) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mScreenHeight = ScreenHeight;
        mScreenWidth = ScreenWidth;
    }

    /**
     * Only stores the entry. The visible row changes on the next getView, for example after
     * refreshSeeAndSee calls notifyDataSetChanged.
     */
    public void refreshData(GoodsEntry en) {
        mGoodsEntry = en;
    }

    /**
     * Storing the data and then notifying makes the list call getView again, which passes pm to
     * the recommendation adapter.
     */
    public void refreshSeeAndSee(Pmdata en) {
        pm = en;
        notifyDataSetChanged();
    }
    /**
     * Row count reported to the list. It starts at 1, which gives the single header row.
     */
    int itemCount = 1;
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
    public int getItemViewType(int position) {
        return TYPE_1;

    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Set in both branches below, so the binding code after them works on either a new row or
        // a recycled one.
        viewHolder1 finalHolder = null;
        final int type = getItemViewType(position);
        // The construction below runs only when the list has no view to reuse, so the carousel
        // setup and recommendation adapter are created once per inflated row, not on every rebind.
        if (convertView == null) {
            switch (type) {
                case TYPE_1:
                    convertView = mInflater.inflate(R.layout.item_maindetail_header, null);
                    final viewHolder1 holder1 = new viewHolder1(convertView);
                    finalHolder = holder1;

                    //简单广告处理
                    convertView.post(new Runnable() {
                        @Override
                        public void run() {
                            AdShowUtil adShowUtil = new AdShowUtil();
                            //滚动轮播图
                            adShowUtil.initGoodsInfo(mContext,mGoodsEntry.photoList,holder1.viewPager_ad,holder1.ad_bottom_ll,mScreenWidth);
                        }
                    });
                    //横向滑动列表
                    LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext);
                    linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
                    holder1.homeType3Recyler.setLayoutManager(linearLayoutManager3);
                    holder1.homeType3Recyler.setPxPerMillsec(0.3f);
                    MainType3RecylerViewAdapter adapter3 = new MainType3RecylerViewAdapter(holder1.homeType3Recyler,null,mScreenWidth);
                    holder1.homeType3Recyler.setAdapter(adapter3);
                    // The adapter is kept in the RecyclerView's tag so that rebinding a recycled
                    // row can reach it without creating a new one.
                    holder1.homeType3Recyler.setTag(adapter3);
                    // The holder is stored in the row's tag so that the else branch can get it
                    // back when the list offers this view for reuse.
                    convertView.setTag(holder1);
                    break;
                default:
                    break;
            }
        } else {
            switch (type) {
                case TYPE_1:
                    finalHolder = (viewHolder1) convertView.getTag();
                    Log.e("convertView !!!!!!= ","NULL TYPE_1");
                    break;
                default:
                    break;
            }
        }
        switch (type) {
            case TYPE_1:
                // When online is "2", the name gets a leading icon: the four characters of "icon"
                // are replaced by the image span, and goods_name is appended after it. For
                // example, "Tea" is shown as the icon followed by "Tea". Any other value shows the
                // plain name.
                if ("2".equals(mGoodsEntry.online)) {
                    Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.img_zq);
                    // The span draws the drawable inside its bounds, so they are set to the
                    // image's natural size before it is used.
                    drawable.setBounds(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
                    VerticalImageSpan imgSpan = new VerticalImageSpan(drawable);
                    SpannableString spanString = new SpannableString("icon");
                    spanString.setSpan(imgSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    finalHolder.itemDetailGoodsName.setText(spanString);
                    finalHolder.itemDetailGoodsName.append(mGoodsEntry.goods_name);
                } else {
                    finalHolder.itemDetailGoodsName.setText(mGoodsEntry.goods_name);
                }
                finalHolder.commDescription.setText("销量 " + mGoodsEntry.sales_num);
                // Credit points are added to the price only when they are present and not "0". For
                // example, sell_price "99" with credit_points "50" shows "¥99+50积分", while
                // credit_points "0" shows just "¥99".
                if (TextUtils.isEmpty(mGoodsEntry.credit_points) || "0".equals(mGoodsEntry.credit_points)) {
                    finalHolder.itmeMaindetailSellPrice.setText("¥" + mGoodsEntry.sell_price);
                } else {
                    finalHolder.itmeMaindetailSellPrice.setText("¥" + mGoodsEntry.sell_price + "+" + mGoodsEntry.credit_points + "积分");
                }
                finalHolder.itemDetailGoodsMarketPrice.setText("¥" + mGoodsEntry.market_price);
                CommUtil.setTextOldPriceTip(finalHolder.itemDetailGoodsMarketPrice);
                // The grade string is converted to a float for the star rating through
                // CommUtil.stringToFloat.
                finalHolder.ratingBar.setRating(CommUtil.stringToFloat(mGoodsEntry.grade));
                // The listener reads the goods id back from the view's tag, so a recycled row
                // opens the comments of the product it was last bound to.
                finalHolder.maindetail_coment_rl.setTag(mGoodsEntry.goods_id);
                finalHolder.maindetail_coment_rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String goods_id = (String) view.getTag();
                        Intent in = new Intent(mContext, CommentActivity.class);
                        in.putExtra("goods_id", goods_id);
                        mContext.startActivity(in);
                    }
                });
                //评论
                if (mGoodsEntry.commentEn != null && !TextUtils.isEmpty(mGoodsEntry.commentEn.user_name)) {
                    finalHolder.maindetail_commlayout.setVisibility(View.VISIBLE);
                    finalHolder.itemMainDetailCommentCount.setText(mGoodsEntry.comment_count + "条评价");
                    finalHolder.commUserName.setText(mGoodsEntry.commentEn.user_name);
                    finalHolder.commUserTime.setText(mGoodsEntry.commentEn.comment_time);
                    if (TextUtils.isEmpty(mGoodsEntry.commentEn.contents)) {
                        finalHolder.commUserContents.setVisibility(View.GONE);
                    } else {
                        finalHolder.commUserContents.setVisibility(View.VISIBLE);
                        finalHolder.commUserContents.setText(mGoodsEntry.commentEn.contents);
                    }
                    String url = mGoodsEntry.commentEn.head_ico;
                    // The avatar is loaded only when a URL exists and is resized through
                    // ApiConstants.doUrl_100_100. With no URL the ImageView is left unchanged, so
                    // a reused row keeps its previous image.
                    if (!TextUtils.isEmpty(mGoodsEntry.commentEn.head_ico)) {
                        Glide.with(finalHolder.commUserHead.getContext())
                                .load(ApiConstants.doUrl_100_100(url))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(finalHolder.commUserHead);
                    }
                } else {
                    finalHolder.maindetail_commlayout.setVisibility(View.GONE);
                }
                // The seller block follows the same rule as the comment block: it is shown only
                // when there is a seller with a non-empty name.
                if (mGoodsEntry.sellerEn != null && !TextUtils.isEmpty(mGoodsEntry.sellerEn.name)) {
                    finalHolder.main_detail_dianpulayout.setVisibility(View.VISIBLE);
                    finalHolder.itemDianpuName.setText(mGoodsEntry.sellerEn.name);
                    // For this one seller name, the bottom row with the logo is hidden and no logo
                    // is loaded. Other sellers show the row and load the logo when one is given.
                    if ("易慧宝自营".equals(mGoodsEntry.sellerEn.name)) {
                        finalHolder.dianpu_bottom_ll.setVisibility(View.GONE);
                    } else {
                        finalHolder.dianpu_bottom_ll.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(mGoodsEntry.sellerEn.logo)) {
                            // The logo field holds a relative path, so it is prefixed with a fixed
                            // server base before loading.
                            String dianPuUrl = "http://203.0.113.10:802/"+mGoodsEntry.sellerEn.logo;
                            Glide.with(finalHolder.itemDianpuLogo.getContext())
                                    .load(dianPuUrl)
                                    .transition(DrawableTransitionOptions.withCrossFade())
                                    .into(finalHolder.itemDianpuLogo);
                        }
                    }

                    finalHolder.itemDianpuTotal.setText(mGoodsEntry.sellerEn.total);
                    finalHolder.itemDianpuCollectCount.setText(mGoodsEntry.sellerEn.collect_count);
                    finalHolder.itemDianpuRatingBar.setRating(CommUtil.stringToFloat(mGoodsEntry.sellerEn.grade));
                    // As with the comment entry, the click reads the seller id from the tag and
                    // opens the goods list in shop mode, with only the shop id filled in.
                    finalHolder.itemDianpu.setTag(mGoodsEntry.sellerEn.seller_id);
                    finalHolder.itemDianpu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String shop_id = (String)view.getTag();
                            CommUtil commUtil = new CommUtil();
                            commUtil.startGoodsListActivity(mContext, GoodsListActivity.FLAG_GOODS_SHOP,
                                    null, null, null, null, null, null, null,shop_id);
                        }
                    });
                } else {
                    finalHolder.main_detail_dianpulayout.setVisibility(View.GONE);
                }
                // Recommendations are passed to the horizontal list only when they have a goods
                // list. Otherwise the adapter stored in the tag keeps what it had.
                if (pm != null && pm.getGoods_list() != null) {
                    MainType3RecylerViewAdapter adapter = (MainType3RecylerViewAdapter) finalHolder.homeType3Recyler.getTag();
                    adapter.setList(pm);
                }
                break;
            default:
                break;
        }

        return convertView;
    }

    /**
     * Works only for drawables that are BitmapDrawable instances, because the cast throws
     * ClassCastException for any other type.
     */
    private Bitmap drawableToBitamp(Drawable drawable) {
        BitmapDrawable bd = (BitmapDrawable) drawable;
        return bd.getBitmap();
    }

    /**
     * Holds the header's views. ButterKnife fills the annotated fields through the matching
     * binding class, so each field name and type has to match what that binding assigns.
     */
    static class viewHolder1 {
        @BindView(R.id.item_detail_goods_name)
        TextView itemDetailGoodsName;
        @BindView(R.id.item_detail_goods_market_price)
        TextView itemDetailGoodsMarketPrice;
        @BindView(R.id.itme_maindetail_sell_price)
        TextView itmeMaindetailSellPrice;
        @BindView(R.id.send_free)
        TextView sendFree;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.comm_description)
        TextView commDescription;
        @BindView(R.id.item_main_detail_comment_count)
        TextView itemMainDetailCommentCount;
        @BindView(R.id.comm_user_name)
        TextView commUserName;
        @BindView(R.id.comm_user_head)
        ImageView commUserHead;
        @BindView(R.id.comm_user_time)
        TextView commUserTime;
        @BindView(R.id.comm_user_contents)
        TextView commUserContents;
        @BindView(R.id.item_main_detail_bottomline)
        View itemMainDetailBottomline;
        @BindView(R.id.item_dianpu_logo)
        ImageView itemDianpuLogo;
        @BindView(R.id.item_dianpu_name)
        TextView itemDianpuName;
        @BindView(R.id.item_dianpu_ratingBar)
        RatingBar itemDianpuRatingBar;
        @BindView(R.id.item_dianpu_total)
        TextView itemDianpuTotal;
        @BindView(R.id.item_dianpu_collect_count)
        TextView itemDianpuCollectCount;
        @BindView(R.id.item_dianpu_seetype)
        TextView itemDianpuSeetype;
        @BindView(R.id.item_dianpu)
        TextView itemDianpu;
        @BindView(R.id.home_type3_recyler)
        AutoAdjustRecylerView homeType3Recyler;
        @BindView(R.id.viewPager_ad)
        WrapContentHeightViewPager viewPager_ad;
        @BindView(R.id.layout_comm)
        View layout_comm;
        @BindView(R.id.maindetail_coment_rl)
        RelativeLayout maindetail_coment_rl;
        @BindView(R.id.ad_bottom_ll)
        LinearLayout ad_bottom_ll;
        @BindView(R.id.maindetail_commlayout)
        LinearLayout maindetail_commlayout;
        @BindView(R.id.main_detail_dianpulayout)
        LinearLayout main_detail_dianpulayout;
        @BindView(R.id.dianpu_bottom_ll)
        LinearLayout dianpu_bottom_ll;

        viewHolder1(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
