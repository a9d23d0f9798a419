/*
 * Binds a mixed list of GoodsListEntry rows to an XListView, where each entry's LAYOUT_TAYE picks
 * one of three rows: a shop or brand info row, a sort header that the list pins to its top, or a
 * goods row. Goods show one per row in list mode or two per row in card mode, and in card mode
 * getCount and getView share the same mapping from row index to entry index. Taps on the header
 * update the adapter's sort state (imgFlag and isSelect), report the chosen sort key through
 * GoodsCallBack.onCallBack and redraw. The follow toggle on the shop row reports through
 * onAttention. setList and setListOrCard change what the next refresh shows, and getHeaderView
 * only works once a header row has been bound.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.content.Context;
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
import com.velvovio.obsessive.exchange.utils.CommUtil;
import com.zaltarix.R;
import com.zy.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class GoodsListAdapter extends BaseAdapter implements XListView.PinnedSectionListAdapter {

    public Context mContext;
    /**
     * Starts empty. setList with isMore false replaces it with the caller's list itself rather
     * than a copy, so later appends also change that caller's list.
     */
    public List<GoodsListEntry> mList = new ArrayList<>();
    private LayoutInflater inflater;
    /**
     * Compared with GoodsListActivity.FLAG_GOODS_BRAND to choose between the brand block and the
     * shop block of the info row.
     */
    private String mFlag;
    GoodsCallBack mCallBack;
    /**
     * Width given to the shop banner's layout params; the banner height is derived from it in
     * getView.
     */
    int mScreenWidth;
    /**
     * Text for the header's name label, set again on every header bind.
     */
    String typeName;
    /**
     * Row types matched against each entry's LAYOUT_TAYE: 0 is the shop or brand info row, 1 the
     * sort header, 2 a goods row. getViewTypeCount must stay at three for these values.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    final int TYPE_3 = 2;
    /**
     * Holder of the header row most recently built or reused by getView. It is null until then,
     * and getHeaderView reads it.
     */
    viewHolder2 holder2 = null;
    /**
     * true shows one goods entry per row, false pairs goods into two-card rows; switched by
     * setListOrCard.
     */
    boolean isShowList = true;
    boolean isFirst = true;
    /**
     * Selection of the four sort tabs, in the order all, sales, new, price. Every branch of the
     * click handler leaves exactly one true, and each header bind copies these onto the tabs.
     */
    boolean isSelect[] = {true, false, false, false};

    /**
     * Price arrow state: 0 is no price order, 1 descending and 2 ascending, matching the
     * price_desc and price_asc keys the click handler sends.
     */
    private int imgFlag = 0;

    /**
     * The callback receives sort-tab and follow taps; screenWidth sizes the shop banner.
     */
    public GoodsListAdapter(Context context, int screenWidth, GoodsCallBack back) {
        mContext = context;
        mCallBack = back;
        mScreenWidth = screenWidth;
        inflater = LayoutInflater.from(mContext);
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setFlag(String flag) {
        mFlag = flag;
    }

    /**
     * With isMore the new page is appended to the current entries, otherwise the list is replaced.
     * Either way the view refreshes at once.
     */
    public void setList(List<GoodsListEntry> list, boolean isMore) {
        if (isMore) {
            mList.addAll(list);
        } else {
            mList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // List mode has one row per entry; a null list counts as empty.
        if (isShowList) {
            return mList != null ? mList.size() : 0;
        } else {
            if (mList == null || mList.isEmpty()) {
                return 0;
            } else {
                // Card mode keeps one row for each leading non-goods entry and gives the remaining
                // goods ceil(n/2) rows. With 6 entries and goods from index 1: 1 + 5/2 + 5%2 = 1 +
                // 2 + 1 = 4 rows.
                if (mList.size() > 1 && mList.get(1).LAYOUT_TAYE == TYPE_3) {
                    return 1 + (mList.size() - 1) / 2 + (mList.size() - 1) % 2;
                } else if (mList.size() > 2 && mList.get(2).LAYOUT_TAYE == TYPE_3) {
                    // Goods start at index 2, after the info and header rows. With 7 entries this
                    // gives 2 + 5/2 + 5%2 = 2 + 2 + 1 = 5 rows.
                    return 2 + (mList.size() - 2) / 2 + (mList.size() - 2) % 2;

                } else {
                    // No goods entry at index 1 or 2, so each entry keeps its own row.
                    return mList.size();
                }

            }
        }
    }

    /**
     * Only stores the mode. Row count and layouts change on the next getCount and getView pass, so
     * the caller has to refresh the list after switching.
     */
    public void setListOrCard(boolean isShowList) {
        this.isShowList = isShowList;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        viewHolder1 holder1 = null;
        viewHolder3 holder3 = null;

        int type = getItemViewType(position);

        // A recycled goods row is dropped when its layout does not match the current mode.
        // goodslist_info_ll is found only in the list layout, so a null field marks a card view.
        // Without this, switching modes would reuse views whose holder lacks the fields that the
        // bind below uses.
        if (convertView != null && type == TYPE_3
                && isShowList == (((viewHolder3) convertView.getTag()).goodslist_info_ll == null)) {
            convertView = null;
        }

        if (convertView == null) {

            // Logged each time a row is inflated instead of recycled.
            Log.e("convertView = ", " NULL");
            switch (type) {
                case TYPE_1:
                    holder1 = new viewHolder1();
                    convertView = inflater.inflate(R.layout.item_goodslist_shopinfo, null);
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
                    holder1.goodslist_shopinfo_phone = (TextView) convertView.findViewById(R.id.goodslist_shopinfo_phone);
                    convertView.setTag(holder1);
                    break;
                case TYPE_2:
                    holder2 = new viewHolder2();
                    convertView = inflater.inflate(R.layout.item_goodslist_header, null);
                    holder2.item_googdslist_header_root = (LinearLayout) convertView.findViewById(R.id.item_googdslist_header_root);

                    holder2.goodslist_header_all_name = (TextView) convertView.findViewById(R.id.goodslist_header_all_name);

                    holder2.goodslist_header_all_tv = (LinearLayout) convertView.findViewById(R.id.goodslist_header_all_tv);
                    holder2.goodslist_header_all_iv = (ImageView) convertView.findViewById(R.id.goodslist_header_all_iv);
                    holder2.goodslist_header_sales_tv = (TextView) convertView.findViewById(R.id.goodslist_header_sales_tv);
                    holder2.goodslist_header_new_tv = (TextView) convertView.findViewById(R.id.goodslist_header_new_tv);
                    holder2.goodslist_header_price_tv = (TextView) convertView.findViewById(R.id.goodslist_header_price_tv);
                    holder2.goodslist_header_price_ll = (LinearLayout) convertView.findViewById(R.id.goodslist_header_price_ll);
                    holder2.goodslist_header_price_iv = (ImageView) convertView.findViewById(R.id.goodslist_header_price_iv);

                    // One shared listener serves all four sort tabs and tells them apart by view
                    // id.
                    holder2.goodslist_header_all_tv.setOnClickListener(onclick);
                    holder2.goodslist_header_sales_tv.setOnClickListener(onclick);
                    holder2.goodslist_header_new_tv.setOnClickListener(onclick);
                    holder2.goodslist_header_price_ll.setOnClickListener(onclick);
                    convertView.setTag(holder2);
                    break;
                case TYPE_3:
                    holder3 = new viewHolder3();
                    if (isShowList) {
                        convertView = inflater.inflate(R.layout.item_goodslist_info, null);
                        holder3.item_goodslist_info_iv = (ImageView) convertView.findViewById(R.id.item_goodslist_info_iv);
                        holder3.item_goodslist_info_name = (TextView) convertView.findViewById(R.id.item_goodslist_info_name);
                        holder3.item_goodslist_info_sellprice = (TextView) convertView.findViewById(R.id.item_goodslist_info_sellprice);
                        holder3.item_goodslist_info_mktprice = (TextView) convertView.findViewById(R.id.item_goodslist_info_mktprice);
                        // Set only in list mode; the recycling check above relies on it staying
                        // null for card views.
                        holder3.goodslist_info_ll = (LinearLayout) convertView.findViewById(R.id.goodslist_info_ll);
                    } else {
                        convertView = inflater.inflate(R.layout.item_goodslist_info2, null);
                        // Both cards in the card layout reuse the same child ids, so each lookup
                        // is made inside its own card root rather than on the whole row.
                        holder3.goods_card_layout01 = convertView.findViewById(R.id.goods_card_layout01);
                        holder3.item_goodslist_info_iv = (ImageView) holder3.goods_card_layout01.findViewById(R.id.item_goodslist_info_iv);
                        holder3.item_goodslist_info_name = (TextView) holder3.goods_card_layout01.findViewById(R.id.item_goodslist_info_name);
                        holder3.item_goodslist_info_sellprice = (TextView) holder3.goods_card_layout01.findViewById(R.id.item_goodslist_info_sellprice);
                        holder3.item_goodslist_info_mktprice = (TextView) holder3.goods_card_layout01.findViewById(R.id.item_goodslist_info_mktprice);

                        holder3.goods_card_layout02 = convertView.findViewById(R.id.goods_card_layout02);
                        holder3.item_goodslist_info_iv2 = (ImageView) holder3.goods_card_layout02.findViewById(R.id.item_goodslist_info_iv);
                        holder3.item_goodslist_info_name2 = (TextView) holder3.goods_card_layout02.findViewById(R.id.item_goodslist_info_name);
                        holder3.item_goodslist_info_sellprice2 = (TextView) holder3.goods_card_layout02.findViewById(R.id.item_goodslist_info_sellprice);
                        holder3.item_goodslist_info_mktprice2 = (TextView) holder3.goods_card_layout02.findViewById(R.id.item_goodslist_info_mktprice);


                    }
                    convertView.setTag(holder3);
                    break;
            }
        } else {
            // ListView hands back scrap views only for the same view type, so the tag holds the
            // holder class that matches type.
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
            }
        }

        // Entry at this position. In card mode it is replaced below by the entry that the row
        // index maps to.
        GoodsListEntry entry = mList.get(position);
        GoodsListEntry entry2 = null;
        switch (type) {
            case TYPE_1:
                ShopInfoEntry info = mList.get(position).mShopInfo;
                // Brand mode shows only the brand block, with name and logo, and hides the shop
                // block and the phone number.
                if (GoodsListActivity.FLAG_GOODS_BRAND.equals(mFlag)) {
                    holder1.goodlst_brand_ll.setVisibility(View.VISIBLE);
                    holder1.goodlst_shop_ll.setVisibility(View.GONE);
                    holder1.goodslist_brankinfo_name.setText(info.name);
                    // A missing logo falls back to the bundled shop image; otherwise the logo path
                    // is appended to the fixed server prefix and loaded with a cross-fade.
                    if (TextUtils.isEmpty(info.logo)) {
                        holder1.goodslist_brandinfo_logo.setImageResource(R.mipmap.img_shop2);
                    } else {
                        Glide.with(holder1.goodslist_brandinfo_logo.getContext()).load("http://203.0.113.10:802/" + info.logo).transition(DrawableTransitionOptions.withCrossFade()).into(holder1.goodslist_brandinfo_logo);
                    }
                    holder1.goodslist_shopinfo_phone.setVisibility(View.GONE);

                } else {
                    holder1.goodslist_shopinfo_phone.setVisibility(View.VISIBLE);
                    holder1.goodslist_shopinfo_phone.setText(info.tel);
                    // The number is kept on the view's tag, so the click handler dials the number
                    // from this row's latest bind.
                    holder1.goodslist_shopinfo_phone.setTag(info.tel);
                    holder1.goodslist_shopinfo_phone.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String tel = (String) view.getTag();
                            CommUtil.doTel(mContext, tel);
                        }
                    });
                    //商店
                    holder1.goodlst_brand_ll.setVisibility(View.GONE);
                    holder1.goodlst_shop_ll.setVisibility(View.VISIBLE);
                    String url = "http://203.0.113.10:802/" + info.banner;
                    // The banner is stretched to mScreenWidth. Its height comes from
                    // CommUtil.getImgShowHeight, given that width and the banner width and height
                    // parsed from strings, and is set before Glide loads the image.
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) holder1.goodslist_shopinfo_topiv.getLayoutParams();
                    linearParams.width = mScreenWidth;
                    linearParams.height = CommUtil.getImgShowHeight(linearParams.width, CommUtil.stringToInt(info.banner_width), CommUtil.stringToInt(info.banner_height));

                    Glide.with(holder1.goodslist_shopinfo_topiv.getContext()).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(holder1.goodslist_shopinfo_topiv);
                    holder1.goodslist_shopinfo_topiv.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(info.logo)) {
                        holder1.goodslist_shopinfo_logo.setImageResource(R.mipmap.img_shop2);
                    } else {
                        Glide.with(holder1.goodslist_shopinfo_logo.getContext()).load("http://203.0.113.10:802/" + info.logo).transition(DrawableTransitionOptions.withCrossFade()).into(holder1.goodslist_shopinfo_logo);
                    }
                    holder1.goodslist_shopinfo_name.setText(info.name);
                    holder1.goodslist_shopinfo_typename.setText(info.type_name);
                    // Address text joins province, city, area and street with no separators.
                    holder1.goodslist_shopinfo_address.setText(info.province_val + info.city_val + info.area_val + info.address);
                    holder1.goodslist_shopinfo_coment.setText(info.comments_amount + "条评论");
                    holder1.ratingBar.setRating(CommUtil.stringToFloat(info.rank));
                    // The introduction is HTML rendered in the WebView with no base URL.
                    holder1.goodslist_shopinfo_web.loadDataWithBaseURL(null, info.introduce, "text/html", "utf-8", null);

                    if (GoodsListActivity.FLAG_GOODS_BRAND.equals(mFlag)) {
                        holder1.maindetail_collect_iv.setVisibility(View.GONE);
                    } else {
                        // follow "1" means already followed and shows the filled icon; any other
                        // value shows the plain one.
                        if ("1".equals(info.follow)) {
                            holder1.maindetail_collect_iv.setImageResource(R.mipmap.cart_iocn22);

                        } else {
                            holder1.maindetail_collect_iv.setImageResource(R.mipmap.cart_icon);

                        }
                        // A tap sends the opposite state: tag "1" sends "0", anything else sends
                        // "1". The tap does not change the icon or the tag; they change only when
                        // the row is bound again with updated shop info.
                        holder1.maindetail_collect_ll.setTag(info.follow);
                        holder1.maindetail_collect_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String follow = (String) v.getTag();
                                if ("1".equals(follow)) {
                                    mCallBack.onAttention("0");
                                } else {
                                    mCallBack.onAttention("1");
                                }
                            }
                        });
                    }
                }
                break;
            case TYPE_2:
                // The price arrow image follows imgFlag; any other value leaves the image as it
                // was.
                if (imgFlag == 0) {
                    holder2.goodslist_header_price_iv.setImageResource(R.mipmap.serch_nomal);
                } else if (imgFlag == 1) {
                    holder2.goodslist_header_price_iv.setImageResource(R.mipmap.serch_down);
                } else if (imgFlag == 2) {
                    holder2.goodslist_header_price_iv.setImageResource(R.mipmap.serch_up);
                }
                holder2.goodslist_header_all_tv.setSelected(isSelect[0]);
                holder2.goodslist_header_sales_tv.setSelected(isSelect[1]);
                holder2.goodslist_header_new_tv.setSelected(isSelect[2]);
                holder2.goodslist_header_price_tv.setSelected(isSelect[3]);
                holder2.goodslist_header_all_name.setText(typeName);

                break;
            case TYPE_3:
                // 列表模式
                if (isShowList) {
                    holder3.item_goodslist_info_name.setText(entry.goods_name);
                    // Credit points are added only when present and not "0". sell_price 99 with
                    // 200 points shows ￥99+200积分; with points "0" it shows ￥99.
                    if (!TextUtils.isEmpty(entry.credit_points) && !"0".equals(entry.credit_points)) {
                        holder3.item_goodslist_info_sellprice.setText("￥" + entry.sell_price + "+" + entry.credit_points + "积分");

                    } else {
                        holder3.item_goodslist_info_sellprice.setText("￥" + entry.sell_price);
                    }
                    holder3.item_goodslist_info_mktprice.setText("￥" + entry.market_price);
                    CommUtil.setTextOldPriceTip(holder3.item_goodslist_info_mktprice);
                    String url = ApiConstants.doUrl_100_100(entry.img);
                    Glide.with(holder3.item_goodslist_info_iv.getContext()).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(holder3.item_goodslist_info_iv);
                    // The goods id rides on the row's tag, so the click opens the detail screen
                    // for whatever goods the row shows now, even after the view is recycled.
                    holder3.goodslist_info_ll.setTag(entry.goods_id);
                    holder3.goodslist_info_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String goods_id = (String) view.getTag();
                            Context context = view.getContext();
                            CommUtil.goGoodsDetailActivity(context, goods_id);
                        }
                    });
                }
                // 卡牌模式：每行显示两件商品
                else {
                    // Row n shows entries 2n-lead and 2n-lead+1, where lead is the number of
                    // leading rows, so with one leading row, row 1 shows entries 1 and 2.
                    int lead = mList.size() > 1 && mList.get(1).LAYOUT_TAYE == TYPE_3 ? 1 : Math.min(2, position);
                    // With goods from index 2 (lead 2) and 7 entries: row 2 shows entries 2 and 3,
                    // row 3 shows entries 4 and 5, row 4 shows entry 6 alone.
                    entry = mList.get(position * 2 - lead);
                    // A second card exists only if the pair's second index is still inside the
                    // list, so with an odd number of goods the last row has none.
                    if (mList.size() > position * 2 - lead + 1) {
                        entry2 = mList.get(position * 2 - lead + 1);
                    }
                    holder3.item_goodslist_info_name.setText(entry.goods_name);
                    if (!TextUtils.isEmpty(entry.credit_points) && !"0".equals(entry.credit_points)) {
                        holder3.item_goodslist_info_sellprice.setText("￥" + entry.sell_price + "+" + entry.credit_points + "积分");

                    } else {
                        holder3.item_goodslist_info_sellprice.setText("￥" + entry.sell_price);
                    }
                    holder3.item_goodslist_info_mktprice.setText("￥" + entry.market_price);
                    CommUtil.setTextOldPriceTip(holder3.item_goodslist_info_mktprice);
                    String url = ApiConstants.doUrl_100_100(entry.img);
                    Glide.with(holder3.item_goodslist_info_iv.getContext()).load(url).transition(DrawableTransitionOptions.withCrossFade()).into(holder3.item_goodslist_info_iv);
                    holder3.goods_card_layout01.setTag(entry.goods_id);
                    holder3.goods_card_layout01.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String goods_id = (String) view.getTag();
                            Context context = view.getContext();
                            CommUtil.goGoodsDetailActivity(context, goods_id);
                        }
                    });

                    if (null != entry2) {
                        holder3.goods_card_layout02.setVisibility(View.VISIBLE);
                        holder3.item_goodslist_info_name2.setText(entry2.goods_name);
                        if (!TextUtils.isEmpty(entry2.credit_points) && !"0".equals(entry2.credit_points)) {
                            holder3.item_goodslist_info_sellprice2.setText("￥" + entry2.sell_price + "+" + entry2.credit_points + "积分");

                        } else {
                            holder3.item_goodslist_info_sellprice2.setText("￥" + entry2.sell_price);
                        }
                        holder3.item_goodslist_info_mktprice2.setText("￥" + entry2.market_price);
                        CommUtil.setTextOldPriceTip(holder3.item_goodslist_info_mktprice2);
                        String url2 = ApiConstants.doUrl_100_100(entry2.img);
                        Glide.with(holder3.item_goodslist_info_iv.getContext()).load(url2).transition(DrawableTransitionOptions.withCrossFade()).into(holder3.item_goodslist_info_iv2);
                        holder3.goods_card_layout02.setTag(entry2.goods_id);
                        holder3.goods_card_layout02.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String goods_id = (String) view.getTag();
                                Context context = view.getContext();
                                CommUtil.goGoodsDetailActivity(context, goods_id);
                            }
                        });
                    } else {
                        // INVISIBLE rather than GONE keeps the empty slot's space in the row.
                        holder3.goods_card_layout02.setVisibility(View.INVISIBLE);
                    }

                }
                break;
        }
        return convertView;
    }

    /**
     * 指定哪一项是悬浮顶部的条目
     *
     * @param viewType 条目类型
     * @return 是否悬浮
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        //返回true的项会悬浮在ListView顶端
        return viewType == TYPE_2;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of LAYOUT_TAYE values (0 to 2), since ListView requires every view
        // type to be below this count.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the entry; in card mode the row index is used as the entry
        // index here as well.
        return mList.get(position).LAYOUT_TAYE;
    }

    public View getHeaderView() {
        // Precondition: getView must have bound a header row first, since holder2 is null until
        // then. The returned root belongs to the most recent header bind.
        return holder2.item_googdslist_header_root;
    }

    /**
     * Each tab tap reports a sort key to the callback, records which tab is selected and what the
     * price arrow shows, then redraws the list.
     */
    View.OnClickListener onclick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.goodslist_header_all_tv:
                    // The all tab sends an empty key and value and resets the price arrow.
                    mCallBack.onCallBack("", "");
                    imgFlag = 0;
                    isSelect[0] = true;
                    isSelect[1] = false;
                    isSelect[2] = false;
                    isSelect[3] = false;
                    break;
                case R.id.goodslist_header_sales_tv:// 按销量
                    mCallBack.onCallBack("ORDER", "sale");
                    imgFlag = 0;
                    isSelect[0] = false;
                    isSelect[1] = true;
                    isSelect[2] = false;
                    isSelect[3] = false;
                    break;
                case R.id.goodslist_header_new_tv:// 最新
                    mCallBack.onCallBack("ORDER", "new");
                    imgFlag = 0;
                    isSelect[0] = false;
                    isSelect[1] = false;
                    isSelect[2] = true;
                    isSelect[3] = false;
                    break;
                case R.id.goodslist_header_price_ll:// 价格
                    // The price tab alternates. The first tap, or a tap after ascending, sorts
                    // descending (imgFlag 1); a tap after descending sorts ascending (imgFlag 2).
                    // Tapping price three times gives descending, ascending, descending.
                    if (imgFlag == 0 || imgFlag == 2) {
                        imgFlag = 1;
                        mCallBack.onCallBack("ORDER", "price_desc");
                    } else if (imgFlag == 1) {
                        imgFlag = 2;
                        mCallBack.onCallBack("ORDER", "price_asc");
                    }
                    isSelect[0] = false;
                    isSelect[1] = false;
                    isSelect[2] = false;
                    isSelect[3] = true;
                    break;
            }
            // Redraws so the header row rereads isSelect and imgFlag; without it the tabs and
            // arrow would keep their old look until some other refresh.
            notifyDataSetChanged();
        }
    };

    /**
     * Views of the info row. The shop and brand blocks share one layout and are switched by
     * visibility.
     */
    class viewHolder1 {
        ImageView goodslist_shopinfo_topiv;
        public ImageView goodslist_shopinfo_logo, goodslist_brandinfo_logo, maindetail_collect_iv;
        public TextView goodslist_shopinfo_name, goodslist_shopinfo_coment,
                goodslist_shopinfo_typename, goodslist_brankinfo_name,
                goodslist_shopinfo_address, goodslist_shopinfo_phone;
        public WebView goodslist_shopinfo_web;
        public RatingBar ratingBar;
        public LinearLayout maindetail_collect_ll, goodlst_shop_ll, goodlst_brand_ll;
    }

    /**
     * Views of the sort header; item_googdslist_header_root is what getHeaderView returns.
     */
    class viewHolder2 {
        public LinearLayout item_googdslist_header_root, goodslist_header_all_tv,
                goodslist_header_price_ll;
        public TextView goodslist_header_all_name, goodslist_header_sales_tv,
                goodslist_header_new_tv,
                goodslist_header_price_tv;
        public ImageView goodslist_header_all_iv, goodslist_header_price_iv;
        TextView title;
    }

    /**
     * Goods row views. List mode fills goodslist_info_ll and the first set of fields; card mode
     * fills both card roots and both field sets and leaves goodslist_info_ll null.
     */
    class viewHolder3 {
        public LinearLayout goodslist_info_ll;
        public ImageView item_goodslist_info_iv, item_goodslist_info_iv2;
        public TextView item_goodslist_info_name, item_goodslist_info_sellprice,
                item_goodslist_info_mktprice, item_goodslist_info_name2, item_goodslist_info_sellprice2,
                item_goodslist_info_mktprice2;
        public View goods_card_layout01, goods_card_layout02;
    }

}
