/*
 * Feeds a pinned-section list that shows a shop or brand card, a sort-tab header and goods rows,
 * and each entry picks its row layout through its LAYOUT_TAYE value. getView inflates a layout and
 * a holder for each type on first use, then reuses holders through view tags and binds the entry's
 * data. Sort-tab clicks update the shared isSelect array, report the chosen order to the
 * GoodsCallBack and redraw. Follow clicks report the wanted follow state through the same
 * callback. setList either replaces or extends the backing list before a redraw.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.velvovio.obsessive.exchange.api.ApiConstants;
import com.velvovio.obsessive.exchange.bean.GoodsListEntry;
import com.velvovio.obsessive.exchange.bean.ShopInfoEntry;
import com.velvovio.obsessive.exchange.ui.activity.category.GoodsListActivity;
import com.velvovio.obsessive.exchange.ui.activity.exshop.ExGoodsDetailActivity;
import com.velvovio.obsessive.exchange.utils.CommUtil;
import com.velvovio.obsessive.exchange.utils.MLog;
import com.zaltarix.R;
import com.zy.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class ExGoodsListAdapter extends BaseAdapter implements XListView.PinnedSectionListAdapter {



    /**
     * Backing rows in display order; setList may replace this reference with the caller's own
     * list, and getCount treats null as empty.
     */
    public List<GoodsListEntry> mList = new ArrayList<GoodsListEntry>();
    public Context mContext;
    /**
     * Layout type ids: 0 is the shop or brand card, 1 the sort header, 2 a goods row; they must
     * match the values entries carry in LAYOUT_TAYE and stay below getViewTypeCount.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    final int TYPE_3 = 2;

    private LayoutInflater inflater;

    /**
     * Width in pixels that the shop banner is stretched to; the banner's height is worked out from
     * it in getView.
     */
    int mScreenWidth;

    /**
     * Receives sort choices and follow toggles; it is called with no null check, so the
     * constructor needs a non-null callback.
     */
    GoodsCallBack mGoodsCallBack;
    /**
     * Compared with GoodsListActivity.FLAG_GOODS_BRAND to pick the brand layout of the card; any
     * other value, null included, shows the shop layout.
     */
    private String mFlag;

    public void setFlag(String mFlag) {
        this.mFlag = mFlag;
    }

    public ExGoodsListAdapter(Context context, int screenWidth, GoodsCallBack callBack) {
        mContext = context;
        mGoodsCallBack = callBack;
        mScreenWidth = screenWidth;
        // The inflater is created once here and reused for every row.
        inflater = LayoutInflater.from(mContext);
    }

    /**
     * With isLoadMore the page is appended to the current list, so a list must already be set;
     * otherwise the adapter keeps the given list object itself as its data. Either way the list is
     * redrawn.
     */
    public void setList(List<GoodsListEntry> list, boolean isLoadMore) {
        if (isLoadMore) {
            mList.addAll(list);
        } else {
            this.mList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return (mList == null) ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Builds or reuses the row view for the entry's layout type, then fills it from that entry; a
     * type's holder is created only when its layout is inflated and is read back from the tag on
     * reuse.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        viewHolder1 holder1 = null;
        viewHolder3 holder3 = null;
        //获取当前需要显示的item数据类型
        int type = getItemViewType(position);
        if (convertView == null) {
            Log.e("convertView = ", " NULL");
            // ListView hands back only recycled views of the same type, so each branch here
            // inflates its own layout and the reuse branch below can cast the tag to that type's
            // holder.
            switch (type) {
                case TYPE_1:
                    holder1 = new viewHolder1();
                    convertView = inflater.inflate(R.layout.item_exgoodslist_shopinfo, null);
                    holder1.goodslist_shopinfo_logo = (ImageView) convertView.findViewById(R.id.goodslist_shopinfo_logo);
                    holder1.goodslist_shopinfo_topiv = (ImageView) convertView.findViewById(R.id.goodslist_shopinfo_topiv);
                    holder1.goodslist_shopinfo_coment = (TextView) convertView.findViewById(R.id.goodslist_shopinfo_coment);
                    holder1.goodslist_shopinfo_typename = (TextView) convertView.findViewById(R.id.goodslist_shopinfo_typename);
                    holder1.goodslist_shopinfo_name = (TextView) convertView.findViewById(R.id.goodslist_shopinfo_name);
                    holder1.goodslist_shopinfo_address = (TextView) convertView.findViewById(R.id.goodslist_shopinfo_address);
                    holder1.goodslist_shopinfo_web = (WebView) convertView.findViewById(R.id.goodslist_shopinfo_web);
                    holder1.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
                    holder1.maindetail_collect_ll = (LinearLayout) convertView.findViewById(R.id.maindetail_collect_ll);
                    holder1.maindetail_collect_iv = (ImageView) convertView.findViewById(R.id.maindetail_collect_iv);
                    holder1.goodlst_brand_ll = (LinearLayout) convertView.findViewById(R.id.goodlst_brand_ll);
                    holder1.goodlst_shop_ll = (LinearLayout) convertView.findViewById(R.id.goodlst_shop_ll);
                    holder1.goodslist_brandinfo_logo = (ImageView) convertView.findViewById(R.id.goodslist_brandinfo_logo);
                    holder1.goodslist_brankinfo_name = (TextView) convertView.findViewById(R.id.goodslist_brankinfo_name);

                    convertView.setTag(holder1);
                    break;
                case TYPE_2:
                    // The header holder goes into a field rather than a local, so it always refers
                    // to the header holder most recently created or fetched.
                    holder2 = new viewHolder2();
                    convertView = inflater.inflate(R.layout.item_exgoodslist_header, null);
                    holder2.goodslist_header_all_tv = (TextView) convertView.findViewById(R.id.goodslist_header_all_tv);
                    holder2.goodslist_header_sales_tv = (TextView) convertView.findViewById(R.id.goodslist_header_sales_tv);
                    holder2.goodslist_header_new_tv = (TextView) convertView.findViewById(R.id.goodslist_header_new_tv);
                    holder2.goodslist_header_price_tv = (TextView) convertView.findViewById(R.id.goodslist_header_price_tv);
                    holder2.goodslist_header_price_ll = (LinearLayout) convertView.findViewById(R.id.goodslist_header_price_ll);
                    holder2.goodslist_header_price_iv = (ImageView) convertView.findViewById(R.id.goodslist_header_price_iv);
                    // All four sort controls share one listener, which tells them apart by view
                    // id.
                    holder2.goodslist_header_all_tv.setOnClickListener(onclick);
                    holder2.goodslist_header_sales_tv.setOnClickListener(onclick);
                    holder2.goodslist_header_new_tv.setOnClickListener(onclick);
                    holder2.goodslist_header_price_ll.setOnClickListener(onclick);
                    convertView.setTag(holder2);
                    break;
                case TYPE_3:
                    holder3 = new viewHolder3();
                    convertView = inflater.inflate(R.layout.item_exgoodslist_info, null);
                    holder3.item_goodslist_info_iv = (ImageView) convertView.findViewById(R.id.item_goodslist_info_iv);
                    holder3.item_goodslist_info_name = (TextView) convertView.findViewById(R.id.item_goodslist_info_name);
                    holder3.item_goodslist_info_sellprice = (TextView) convertView.findViewById(R.id.item_goodslist_info_sellprice);
                    holder3.goodslist_info_ll = (LinearLayout) convertView.findViewById(R.id.goodslist_info_ll);
                    convertView.setTag(holder3);
                    break;
                default:
                    break;
            }
        } else {
            switch (type) {
                case TYPE_1:
                    holder1 = (viewHolder1) convertView.getTag();
                    break;
                case TYPE_2:
                    holder2 = (viewHolder2) convertView.getTag();
                    break;
                case TYPE_3:
                    holder3 = (viewHolder3) convertView.getTag();
                    break;
                default:
                    break;
            }
        }
        //获取ListView对应的数据项，注意，要区分布局类型
        GoodsListEntry goodsListEntry = mList.get(position);
        //重新对View进行初始化
        switch (type) {
            case TYPE_1:
                ShopInfoEntry shopInfoEntry = mList.get(position).mShopInfo;
                // Brand mode shows only the brand strip with name and logo; every other flag shows
                // the full shop card.
                if (GoodsListActivity.FLAG_GOODS_BRAND.equals(mFlag)) {
                    holder1.goodlst_brand_ll.setVisibility(View.VISIBLE);
                    holder1.goodlst_shop_ll.setVisibility(View.GONE);
                    holder1.goodslist_brankinfo_name.setText(shopInfoEntry.name);
                    // An empty or null logo path falls back to a bundled placeholder instead of
                    // requesting an image.
                    if (TextUtils.isEmpty(shopInfoEntry.logo)) {
                        holder1.goodslist_brandinfo_logo.setImageResource(R.mipmap.img_shop2);
                    } else {
                        String image = "http://203.0.113.10:802/" + shopInfoEntry.logo;
                        Glide.with(holder1.goodslist_brandinfo_logo.getContext()).load(image).transition(DrawableTransitionOptions.withCrossFade()).into(holder1.goodslist_brandinfo_logo);
                    }
                } else {
                    holder1.goodlst_brand_ll.setVisibility(View.GONE);
                    holder1.goodlst_shop_ll.setVisibility(View.VISIBLE);
                    String image = "http://203.0.113.10:802/" + shopInfoEntry.banner;
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder1.goodslist_shopinfo_topiv.getLayoutParams();
                    // The banner takes the full screen width and a height from
                    // CommUtil.getImgShowHeight, given the screen width and the banner's width and
                    // height, which arrive as strings and are converted first.
                    linearParams.width = mScreenWidth;
                    linearParams.height = CommUtil.getImgShowHeight(mScreenWidth, CommUtil.stringToInt(shopInfoEntry.banner_width), CommUtil.stringToInt(shopInfoEntry.banner_height));
                    Glide.with(holder1.goodslist_shopinfo_topiv.getContext()).load(image).transition(DrawableTransitionOptions.withCrossFade()).into(holder1.goodslist_shopinfo_topiv);
                    holder1.goodslist_shopinfo_topiv.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(shopInfoEntry.logo)) {
                        holder1.goodslist_shopinfo_logo.setImageResource(R.mipmap.img_shop2);
                    } else {
                        String image2 = "http://203.0.113.10:802/" + shopInfoEntry.logo;
                        Glide.with(holder1.goodslist_shopinfo_logo.getContext()).load(image2).transition(DrawableTransitionOptions.withCrossFade()).into(holder1.goodslist_shopinfo_logo);
                    }
                    holder1.goodslist_shopinfo_name.setText(shopInfoEntry.name);
                    holder1.goodslist_shopinfo_typename.setText(shopInfoEntry.type_name);
                    // Province, city, area and street are joined with no separator.
                    holder1.goodslist_shopinfo_address.setText((shopInfoEntry.province_val + shopInfoEntry.city_val +
                            shopInfoEntry.area_val + shopInfoEntry.address));
                    // The comment count is followed by a fixed Chinese suffix meaning comments.
                    holder1.goodslist_shopinfo_coment.setText(shopInfoEntry.comments_amount + "条评论");
                    // The rank string is converted to a float for the star rating.
                    holder1.ratingBar.setRating(CommUtil.stringToFloat(shopInfoEntry.rank));
                    // The introduction is rendered as HTML text with no base URL.
                    holder1.goodslist_shopinfo_web.loadDataWithBaseURL(null, shopInfoEntry.introduce, "text/html", "utf-8", null);
                    if (!GoodsListActivity.FLAG_GOODS_BRAND.equals(mFlag)) {
                        // A follow value of "1" shows the followed icon; any other value, null
                        // included, shows the unfollowed one.
                        if ("1".equals(shopInfoEntry.follow)) {
                            holder1.maindetail_collect_iv.setImageResource(R.mipmap.cart_iocn22);
                        } else {
                            holder1.maindetail_collect_iv.setImageResource(R.mipmap.cart_icon);
                        }
                        // The follow state at bind time is stored on the view, so the click
                        // handler reads the value of the row last bound to it.
                        holder1.maindetail_collect_ll.setTag(shopInfoEntry.follow);
                        holder1.maindetail_collect_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String follow_flag = (String) v.getTag();
                                // The click asks for the opposite state: "1" sends "0", anything
                                // else sends "1". The icon is not changed here; it changes only
                                // when the entry's follow value is updated and the row is bound
                                // again.
                                if ("1".equals(follow_flag)) {
                                    mGoodsCallBack.onAttention("0");
                                } else {
                                    mGoodsCallBack.onAttention("1");
                                }
                            }
                        });
                    } else {
                        holder1.maindetail_collect_iv.setVisibility(View.GONE);
                    }
                }
                break;
            case TYPE_2:
                // The price arrow is hidden and each label's selected state copies isSelect, so a
                // redraw after a sort click moves the highlight.
                holder2.goodslist_header_price_iv.setVisibility(View.GONE);
                holder2.goodslist_header_all_tv.setSelected(isSelect[0]);
                holder2.goodslist_header_sales_tv.setSelected(isSelect[1]);
                holder2.goodslist_header_new_tv.setSelected(isSelect[2]);
                holder2.goodslist_header_price_tv.setSelected(isSelect[3]);
                break;
            case TYPE_3:
                MLog.e("==============pos=" + position);
                holder3.item_goodslist_info_name.setText(goodsListEntry.goods_name);
                // The price is shown with a yen sign in front.
                holder3.item_goodslist_info_sellprice.setText("￥" + goodsListEntry.sell_price);
                // The image path goes through ApiConstants.doUrl_100_100 to form the URL that
                // Glide loads.
                String image = ApiConstants.doUrl_100_100(goodsListEntry.img);
                Glide.with(holder3.item_goodslist_info_iv.getContext()).load(image).transition(DrawableTransitionOptions.withCrossFade()).into(holder3.item_goodslist_info_iv);
                // The goods id travels on the view's tag and is read back when the row is tapped,
                // so the detail screen gets the id of the row last bound to this view.
                holder3.goodslist_info_ll.setTag(goodsListEntry.goods_id);
                holder3.goodslist_info_ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String goods_id = (String) v.getTag();
                        Context context = v.getContext();
                        Intent in = new Intent(context, ExGoodsDetailActivity.class);
                        // The detail screen receives the id under the key exchange_id.
                        in.putExtra("exchange_id", goods_id);
                        context.startActivity(in);
                    }
                });
                break;
            default:
                break;
        }
        return convertView;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType) {
        // Only the sort header stays pinned while scrolling.
        return viewType == TYPE_2;
    }

    @Override
    public int getViewTypeCount() {
        // Three layouts are recycled separately, so every LAYOUT_TAYE value must lie between 0 and
        // 2.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The layout type comes from the entry itself, so whoever builds the list decides where
        // the card, the header and the goods rows sit.
        return mList.get(position).LAYOUT_TAYE;
    }

    //店铺/品牌信息 Item
    class viewHolder1 {
        /**
         * Views of the shop or brand card: both the brand strip and the shop section are inflated,
         * and binding shows one and hides the other.
         */
        ImageView goodslist_shopinfo_topiv;
        public ImageView goodslist_shopinfo_logo;
        public TextView goodslist_shopinfo_coment;
        public TextView goodslist_shopinfo_typename;
        public TextView goodslist_shopinfo_name;
        public TextView goodslist_shopinfo_address;
        public WebView goodslist_shopinfo_web;
        public RatingBar ratingBar;
        public LinearLayout maindetail_collect_ll;
        public ImageView maindetail_collect_iv;
        public LinearLayout goodlst_brand_ll;
        public LinearLayout goodlst_shop_ll;
        public ImageView goodslist_brandinfo_logo;
        public TextView goodslist_brankinfo_name;
    }

    //排序标签头部 Item
    class viewHolder2 {
        TextView title;
        public TextView goodslist_header_all_tv;
        public TextView goodslist_header_sales_tv;
        public TextView goodslist_header_new_tv;
        public TextView goodslist_header_price_tv;
        public LinearLayout goodslist_header_price_ll;
        public ImageView goodslist_header_price_iv;
    }

    /**
     * Views of one goods row: image, name, price, and the clickable container that opens its
     * detail.
     */
    class viewHolder3 {
        public ImageView item_goodslist_info_iv;
        public TextView item_goodslist_info_name;
        public TextView item_goodslist_info_sellprice;
        public LinearLayout goodslist_info_ll;
    }


    boolean isFirst = true;
    /**
     * Holder of the sort header, shared across getView calls and assigned whenever a header is
     * inflated or reused.
     */
    viewHolder2 holder2 = null;
    /**
     * Selection of the four sort tabs in order: all, sales, new, price. It starts on all, each
     * click leaves exactly one entry true, and getView copies it to the header labels.
     */
    boolean[] isSelect = new boolean[]{true, false, false, false};
    private int imgFlag = 0;

    /**
     * Handles taps on the header's sort controls: it reports a flag from "1" to "4" and an order
     * key to the callback, moves the selection, then redraws so the header shows it.
     */
    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.goodslist_header_all_tv:
                    // The all tab sends an empty order key, while sales, new and price send sale,
                    // new and price_desc.
                    mGoodsCallBack.onCallBack("1", "");
                    imgFlag = 0;
                    isSelect[0] = true;
                    isSelect[1] = false;
                    isSelect[2] = false;
                    isSelect[3] = false;
                    break;
                case R.id.goodslist_header_sales_tv:
                    mGoodsCallBack.onCallBack("2", "sale");
                    imgFlag = 0;
                    isSelect[0] = false;
                    isSelect[1] = true;
                    isSelect[2] = false;
                    isSelect[3] = false;
                    break;
                case R.id.goodslist_header_new_tv:
                    mGoodsCallBack.onCallBack("3", "new");
                    imgFlag = 0;
                    isSelect[0] = false;
                    isSelect[1] = false;
                    isSelect[2] = true;
                    isSelect[3] = false;
                    break;
                case R.id.goodslist_header_price_ll:
                    // Tapping price sends price_desc every time; the order does not alternate
                    // between taps.
                    mGoodsCallBack.onCallBack("4", "price_desc");
                    isSelect[0] = false;
                    isSelect[1] = false;
                    isSelect[2] = false;
                    isSelect[3] = true;
                    break;
            }
            // The redraw rebinds the header from isSelect; the rows themselves change only when
            // new data arrives through setList.
            notifyDataSetChanged();
        }
    };
}
