/*
 * Renders a shopping cart: one row per CartEntry, grouped visually by seller, followed by one
 * extra trailing row. What the trailing row holds depends on mIsJs. When it is false, the row is a
 * horizontal recycler fed from the Pmdata. When it is true, the row is a summary of points, order
 * money, address and real money, which is order money plus mCarryFree. Selection toggles and
 * counter changes report to the host through CartCallBack, and getTotalMoney recomputes both money
 * and totalPoints over the selected entries. The coupon fields are static, so every adapter
 * instance shares them.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.velvovio.obsessive.exchange.bean.CartEntry;
import com.velvovio.obsessive.exchange.bean.main.Pmdata;
import com.velvovio.obsessive.exchange.ui.activity.cart.AddressManagerActivity;
import com.velvovio.obsessive.exchange.utils.CommUtil;
import com.velvovio.obsessive.exchange.widgets.recylerview.AutoAdjustRecylerView;
import com.zaltarix.R;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends BaseAdapter {

    /**
     * TYPE_1 marks an entry row and TYPE_2 the single trailing row; the values 0 and 1 stay inside
     * the range that getViewTypeCount returning 2 allows.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    Context mContext;
    CartCallBack mCallBack;
    LayoutInflater mInflater;
    int mScreenWith;
    private List<CartEntry> mList = new ArrayList<CartEntry>();
    private Pmdata mPmData;
    /**
     * When true, rows show a fixed "x<count>" label instead of the counter, hide the selection
     * image, and the trailing row becomes the summary.
     */
    private boolean mIsJs = false;
    /**
     * Payable amount as text, written only while binding the summary row; it stays empty until
     * that row has been drawn with mIsJs true.
     */
    private String realMoney = "";
    private String addressInfo;
    /**
     * Carriage fee added to the total; -1 means none is set, and the total is then used unchanged.
     */
    private int mCarryFree = -1;
    public static String mCouponsFree = "";
    public static boolean counpsIsSelete = false;
    private static String counpsCode;


    /**
     * Implemented by the host. getTotallMoney receives totals after a toggle or count change.
     * isSelectFalse(true) arrives when an entry is deselected, and isSelectFalse(false) when
     * selecting makes every entry selected. initCountAddOrReduce receives the delta a row's
     * counter asked for.
     */
    public interface CartCallBack {
        void getTotallMoney(float totalMoney);

        void isSelectFalse(boolean isSelect);

        void getCoupons(String couponsInfo);

        void initCountAddOrReduce(CartEntry en, int position, int count);
    }

    public String getRealMoney() {
        return realMoney;
    }

    public void setAddress(String msg) {
        addressInfo = msg;
    }

    public void setCarryFree(int carryFree) {
        mCarryFree = carryFree;
    }

    /**
     * Stores the amount in the static field shared by all instances, then redraws.
     */
    public void setCouPonsFree(String money) {

        mCouponsFree = money;
        notifyDataSetChanged();

    }

    /**
     * Returns the shared code only while the shared selection flag is set; otherwise returns an
     * empty string.
     */
    public String getCouPonCode() {

        String code = "";
        if (counpsIsSelete) {
            code = counpsCode;
        }

        return code;
    }

    /**
     * A null or empty list clears the current list in place, so this method never leaves mList
     * null. A non-empty list is adopted by reference, so later toggles and count changes alter the
     * caller's list.
     */
    public void setList(List<CartEntry> list) {
        if (!(list == null || list.isEmpty())) {
            mList = list;
        } else {
            mList.clear();
        }
        notifyDataSetChanged();
    }

    public void clearList() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces a null list with an empty one, so callers get a non-null list.
     */
    public List<CartEntry> getList() {
        if (mList == null) {
            mList = new ArrayList<CartEntry>();
        }
        return mList;
    }

    public void setPmData(Pmdata pmg) {
        mPmData = pmg;
    }

    public void setFlag(boolean isJs) {
        mIsJs = isJs;

    }

    public CartAdapter(Context context, int screenWith, CartCallBack cartCallBack) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mScreenWith = screenWith;
        mCallBack = cartCallBack;
    }

    /**
     * Adds a signed delta to the entry's count, e.g. count 3 with delta -1 becomes 2. It then
     * pushes the new total to the callback before redrawing. The delta has the form that
     * CartCallBack.initCountAddOrReduce reports.
     */
    public void setCountAddOrReduce(int pos, int count) {
        mList.get(pos).count = mList.get(pos).count + count;
        mCallBack.getTotallMoney(getTotalMoney());
        notifyDataSetChanged();
    }

    /**
     * Gives every entry the same selection and redraws; no total is reported here, so the caller
     * must query getTotalMoney itself.
     */
    public void setAllSelect(boolean isSelect) {
        if (isSelect) {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).isSelect = true;
            }
        } else {
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).isSelect = false;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * An empty cart returns false, so it never reads as all selected; otherwise the loop stops at
     * the first unselected entry.
     */
    public boolean isAllSelect() {
        boolean is = true;
        if (mList.isEmpty()) {
            return false;
        }
        for (int i = 0; i < mList.size(); i++) {
            if (!mList.get(i).isSelect) {
                is = false;
                break;
            }
        }
        return is;
    }

    /**
     * Side output of getTotalMoney: it is reset to 0 and rebuilt on each call, so getTotalPoints
     * reflects only the latest call.
     */
    int totalPoints = 0;

    public int getTotalPoints() {
        return totalPoints;
    }

    /**
     * Sums price times count over selected entries only. Example: selected entries priced "12.5"
     * with count 2 and "3" with count 1 give 28.0. If their credit_points are "10" and "0",
     * totalPoints becomes 20.
     */
    public float getTotalMoney() {
        totalPoints = 0;
        float money = 0;
        if (mList != null) {
            for (int i = 0; i < mList.size(); i++) {
                CartEntry en = mList.get(i);
                if (en.isSelect) {
                    money += CommUtil.stringToFloat(en.sell_price) * en.count;
                    totalPoints += CommUtil.stringToInt(en.credit_points) * en.count;
                }
            }
        }
        return money;
    }

    @Override
    public int getCount() {
        // One row per entry plus the trailing row, so an empty cart still yields 1.
        return mList.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        // Rows are not looked up through getItem; getView reads mList directly.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Builds a holder on first inflation and reuses it from the tag afterwards, then binds by
     * type. A recycled view always comes with the same type from getItemViewType, so the cast to
     * the matching holder holds.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        viewHolder1 holder1 = null;
        viewHolder2 holder2 = null;
        int type = getItemViewType(position);
        if (convertView == null) {
            Log.e("convertView = ", " NULL");
            switch (type) {
                case TYPE_1:
                    holder1 = new viewHolder1();
                    convertView = mInflater.inflate(R.layout.layout_cart_type1, null);
                    holder1.layout_chart_item_root = convertView.findViewById(R.id.layout_chart_item_root);
                    holder1.item_cart_bottom_ll_1 = convertView.findViewById(R.id.item_cart_bottom_ll_1);
                    holder1.item_cart_bottom_ll_16 = convertView.findViewById(R.id.item_cart_bottom_ll_16);
                    holder1.item_cart_top_ll = convertView.findViewById(R.id.item_cart_top_ll);
                    holder1.item_cart_top_title = convertView.findViewById(R.id.item_cart_top_title);
                    holder1.item_cart_title = convertView.findViewById(R.id.item_cart_title);
                    holder1.item_cart_decript = convertView.findViewById(R.id.item_cart_decript);
                    holder1.item_cart_price = convertView.findViewById(R.id.item_cart_price);
                    holder1.item_cart_img_iv = convertView.findViewById(R.id.item_cart_img_iv);
                    holder1.cart_chioce_img = convertView.findViewById(R.id.cart_chioce_img);
                    holder1.cart_type1_seller_logo = convertView.findViewById(R.id.cart_type1_seller_logo);

                    //计数器的view
                    holder1.countShow = (TextView) convertView.findViewById(R.id.count_show);
                    holder1.countAdd = (TextView) convertView.findViewById(R.id.count_add);
                    holder1.countReduce = (TextView) convertView.findViewById(R.id.count_reduce);
                    holder1.itme_cart_count_js_tv = (TextView) convertView.findViewById(R.id.itme_cart_count_js_tv);
                    holder1.itme_cart_count_layout = convertView.findViewById(R.id.itme_cart_count_layout);
                    // This choice is made only at inflation; recycled rows keep the visibility set
                    // when they were created.
                    if (mIsJs) {
                        holder1.itme_cart_count_js_tv.setVisibility(View.VISIBLE);
                        holder1.itme_cart_count_layout.setVisibility(View.GONE);
                    } else {
                        holder1.itme_cart_count_js_tv.setVisibility(View.GONE);
                        holder1.itme_cart_count_layout.setVisibility(View.VISIBLE);
                    }
                    convertView.setTag(holder1);
                    break;
                case TYPE_2:
                    holder2 = new viewHolder2();
                    // The trailing layout is chosen from mIsJs at inflation: either the goods
                    // recycler or the summary.
                    if (!mIsJs) {
                        convertView = mInflater.inflate(R.layout.listview_footer2, null);
                        holder2.mRecyclerView = (AutoAdjustRecylerView) convertView.findViewById(R.id.maindetail_footer_recyclerView);
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                        holder2.mRecyclerView.setLayoutManager(linearLayoutManager);
                        holder2.mRecyclerView.setPxPerMillsec(0.3f);
                        MainType3RecylerViewAdapter adapter = new MainType3RecylerViewAdapter(holder2.mRecyclerView, null, mScreenWith);
                        holder2.mRecyclerView.setAdapter(adapter);
                        // The recycler's own tag keeps its adapter, so the bind step can fetch it
                        // and hand it the Pmdata.
                        holder2.mRecyclerView.setTag(adapter);
                    } else {
                        convertView = mInflater.inflate(R.layout.item_cartjs, null);
                        holder2.cartjs_credit_points_ll = convertView.findViewById(R.id.cartjs_credit_points_ll);
                        holder2.cartjs_credit_points_tv = convertView.findViewById(R.id.cartjs_credit_points_tv);
                        holder2.cartjs_real_money = convertView.findViewById(R.id.cartjs_real_money);
                        holder2.cartjs_order_money = convertView.findViewById(R.id.cartjs_order_money);
                        holder2.item_cartjs_addre_tv = convertView.findViewById(R.id.item_cartjs_addre_tv);
                        holder2.item_cartjs_addre_ll = convertView.findViewById(R.id.item_cartjs_addre_ll);
                        holder2.item_cartjs_addre_ll.setOnClickListener(onclick);
                    }
                    convertView.setTag(holder2);
                    break;
            }
        } else {
            switch (type) {
                case TYPE_1:
                    holder1 = (viewHolder1) convertView.getTag();
                    Log.e("convertView !!!!!!= ", "NULL TYPE_1");
                    break;
                case TYPE_2:
                    holder2 = (viewHolder2) convertView.getTag();
                    Log.e("convertView !!!!!!= ", "NULL TYPE_2");
                    break;
            }
        }
        switch (type) {
            case TYPE_1:
                final CartEntry en = mList.get(position);
                //隐藏头尾
                if (position > 0) {
                    CartEntry pre = mList.get(position - 1);
                    if (!pre.sellerTitle.equals(en.sellerTitle)) {
                        holder1.item_cart_top_ll.setVisibility(View.VISIBLE);
                    } else {
                        holder1.item_cart_top_ll.setVisibility(View.GONE);
                    }
                } else {
                    holder1.item_cart_top_ll.setVisibility(View.VISIBLE);
                }
                // Picks a bottom separator. ll_1 is used when the next entry has the same or an
                // empty seller title, and ll_16 when the seller changes. The last entry shows
                // neither, so A, A, B gives ll_1, ll_16, none.
                if (position + 1 < mList.size()) {
                    CartEntry next = mList.get(position + 1);

                    if (TextUtils.isEmpty(next.sellerTitle)) {
                        holder1.item_cart_bottom_ll_1.setVisibility(View.VISIBLE);
                        holder1.item_cart_bottom_ll_16.setVisibility(View.GONE);
                    } else if (next.sellerTitle.equals(en.sellerTitle)) {
                        holder1.item_cart_bottom_ll_1.setVisibility(View.VISIBLE);
                        holder1.item_cart_bottom_ll_16.setVisibility(View.GONE);
                    } else {
                        holder1.item_cart_bottom_ll_1.setVisibility(View.GONE);
                        holder1.item_cart_bottom_ll_16.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.item_cart_bottom_ll_1.setVisibility(View.GONE);
                    if ((mList.size() - 1) == position) {
                        holder1.item_cart_bottom_ll_16.setVisibility(View.GONE);
                    } else {
                        holder1.item_cart_bottom_ll_16.setVisibility(View.VISIBLE);
                    }
                }

                holder1.item_cart_top_title.setText(en.sellerTitle);

                //初始化选中
                if (mIsJs) {
                    holder1.itme_cart_count_js_tv.setText("x" + en.count);
                    holder1.cart_chioce_img.setVisibility(View.GONE);
                } else {
                    holder1.cart_chioce_img.setVisibility(View.VISIBLE);
                }
                // Selection state and position are set on every bind because a recycled view still
                // carries the previous row's state and tag; onclick reads the position back from
                // this tag.
                holder1.cart_chioce_img.setSelected(en.isSelect);
                holder1.cart_chioce_img.setTag(position);
                holder1.cart_chioce_img.setOnClickListener(onclick);
                //------------------------计算器--------------------------
                CommUtil comm = new CommUtil();
                comm.initCountAddOrReduce(holder1.countAdd, holder1.countReduce, holder1.countShow, null, new CommUtil.AddCallBack() {
                    @Override
                    public void addCallBack(int count) {
                        int mc = count - mList.get(position).count;
                        mCallBack.initCountAddOrReduce(mList.get(position), position, mc);
                    }
                });
                //------------------------计算器--------------------------
                holder1.countShow.setText(en.count + "");
                holder1.item_cart_top_title.setText(en.sellerTitle);
                // An empty logo path falls back to the bundled shop image, which also replaces any
                // image left from a recycled row.
                if (!TextUtils.isEmpty(en.sellerLogo)) {
                    String sellerLogoUrl = "http://203.0.113.10:802/" + en.sellerLogo;
                    Glide.with(holder1.cart_type1_seller_logo.getContext())
                            .load(sellerLogoUrl)
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(holder1.cart_type1_seller_logo);
                } else {
                    holder1.cart_type1_seller_logo.setImageResource(R.mipmap.img_shop2);
                }
                holder1.item_cart_title.setText(en.name);

                if (TextUtils.isEmpty(en.specification)) {
                    holder1.item_cart_decript.setVisibility(View.GONE);
                } else {
                    holder1.item_cart_decript.setVisibility(View.VISIBLE);
                }
                holder1.item_cart_decript.setText(en.specification);
                // Points are appended only when they are neither empty nor "0"; price "99" with
                // points "50" shows "￥99+50积分".
                if (TextUtils.isEmpty(en.credit_points) || "0".equals(en.credit_points)) {
                    holder1.item_cart_price.setText("￥" + en.sell_price);
                } else {
                    holder1.item_cart_price.setText("￥" + en.sell_price + "+" + en.credit_points + "积分");
                }


                // The goods id travels on the root view's tag, so onclick can open the detail page
                // for it.
                holder1.layout_chart_item_root.setTag(en.goods_id);
                holder1.layout_chart_item_root.setOnClickListener(onclick);
                break;
            case TYPE_2:
                // The recycler's adapter receives the Pmdata only when both the Pmdata and its
                // goods list are non-null.
                if (!mIsJs) {
                    if (mPmData != null) {
                        if (mPmData == null || mPmData.getGoods_list() == null) {
                            return convertView;
                        }
                        MainType3RecylerViewAdapter adapter = (MainType3RecylerViewAdapter) holder2.mRecyclerView.getTag();
                        adapter.setList(mPmData);
                    }

                } else {
                    // totalPoints is rebuilt by getTotalMoney() before it is read.
                    getTotalMoney();
                    if (totalPoints == 0) {
                        holder2.cartjs_credit_points_ll.setVisibility(View.GONE);
                    } else {
                        holder2.cartjs_credit_points_ll.setVisibility(View.VISIBLE);
                        holder2.cartjs_credit_points_tv.setText(totalPoints + "积分");
                    }

                    if (!TextUtils.isEmpty(addressInfo)) {
                        holder2.item_cartjs_addre_tv.setText(addressInfo);
                    }

                    // Each display calls getTotalMoney again over the same selected entries. With
                    // a total of 25.5 and mCarryFree 10, realMoney becomes "35.5".
                    holder2.cartjs_order_money.setText(getTotalMoney() + "");
                    if (mCarryFree == -1) {
                        realMoney = getTotalMoney() + "";
                    } else {
                        realMoney = (getTotalMoney() + mCarryFree) + "";
                    }
                    holder2.cartjs_real_money.setText(realMoney);
                }
                break;
        }
        return convertView;
    }

    /**
     * One listener serves row roots, the address area and selection images, dispatching on view
     * id. Each branch depends on the tag set during binding: a goods id string or an Integer
     * position.
     */
    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.layout_chart_item_root) {
                CommUtil.goGoodsDetailActivity(mContext, (String) view.getTag());
            } else if (view.getId() == R.id.item_cartjs_addre_ll) {
                Intent in = new Intent(mContext, AddressManagerActivity.class);
                // Needed because the adapter's context may not be an activity.
                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(in);
            } else if (view.getId() == R.id.cart_chioce_img) {
                int pos = (int) view.getTag();
                CartEntry en = mList.get(pos);
                // Deselecting tells the host that not everything is selected. Selecting reports
                // all-selected only when no unselected entry remains. In both cases the total is
                // recomputed and sent.
                if (en.isSelect) {
                    en.isSelect = !en.isSelect;
                    view.setSelected(false);
                    if (mCallBack != null) {
                        mCallBack.isSelectFalse(true);
                    }
                } else {
                    en.isSelect = !en.isSelect;
                    view.setSelected(true);
                    boolean isAll = isAllSelect();
                    if (isAll) {
                        mCallBack.isSelectFalse(false);
                    }
                }
                float money = getTotalMoney();
                mCallBack.getTotallMoney(money);
            }
        }
    };

    /**
     * Views of one entry row, looked up once at inflation and kept as the row's tag.
     */
    class viewHolder1 {
        public View layout_chart_item_root;//子view
        View item_cart_bottom_ll_1;//01
        View item_cart_bottom_ll_16;//16
        LinearLayout item_cart_top_ll;//卖家标题
        TextView item_cart_top_title;//商家名称
        TextView item_cart_title;//商品名称
        public TextView item_cart_decript;//描述
        public TextView item_cart_price;//积分+现金
        public ImageView item_cart_img_iv;//商品图像
        ImageView cart_chioce_img;//选中
        public ImageView cart_type1_seller_logo;

        //计数器
        public TextView countShow;
        public TextView countAdd;
        public TextView countReduce;
        public TextView itme_cart_count_js_tv;
        public View itme_cart_count_layout;
    }


    /**
     * Views of the trailing row; which fields are filled (the recycler or the summary views)
     * depends on mIsJs at inflation.
     */
    class viewHolder2 {

        AutoAdjustRecylerView mRecyclerView;
        public TextView cartjs_credit_points_tv;
        public TextView cartjs_real_money;
        public TextView cartjs_order_money;
        public LinearLayout cartjs_credit_points_ll;
        public TextView item_cartjs_addre_tv;
        LinearLayout item_cartjs_addre_ll;
    }

    /**
     * Only the position right after the last entry is TYPE_2. With an empty cart getCount is 1, so
     * position 0 is TYPE_2. Any exception here also falls back to TYPE_2.
     */
    @Override
    public int getItemViewType(int position) {
        try {
            if (getCount() == 1) {
                return TYPE_2;
            } else {
                if (position == mList.size()) {
                    Log.e("convertView ", "position=" + position);
                    return TYPE_2;
                } else {
                    return TYPE_1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return TYPE_2;
        }
    }

    /**
     * Must stay 2 so TYPE_1 and TYPE_2 remain valid types.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
