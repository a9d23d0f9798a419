/*
 * Shows one order's details as a single list with three row layouts chosen by position. The first
 * entry fills a receiver header, the last entry fills the order summary, and every entry between
 * them fills a goods row. The order-wide points total is fixed in the constructor and controls the
 * points line and the final amount in the summary. A shared click listener opens a goods page from
 * a goods row, or opens the comment screen and then finishes the hosting activity.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.velvovio.obsessive.exchange.bean.CartBillDetailEntry;
import com.velvovio.obsessive.exchange.bean.CartEntry;
import com.velvovio.obsessive.exchange.utils.CommUtil;
import com.zaltarix.R;
import com.zy.util.code.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CartBillDetailAdapter extends BaseAdapter {

    /**
     * Never null: setList either replaces it with a non-empty list or clears it in place.
     */
    private List<CartBillDetailEntry> mList = new ArrayList<CartBillDetailEntry>();
    private CartEntry topEn;
    private boolean mIsJs = false;

    /**
     * View type ids must lie from 0 up to getViewTypeCount() - 1 so that ListView can recycle rows
     * by type.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    final int TYPE_3 = 2;
    /**
     * Order-wide points total. Empty or "0" hides the points line and leaves the final amount as
     * cash only.
     */
    String total_credit_points;
    
    Activity mContext;
    LayoutInflater mInflater;
    int mScreenWith;

    public CartBillDetailAdapter(Activity context, int screenWith, String total_credit_points) {
        super();

        this.total_credit_points = total_credit_points;

        mContext = context;
        mInflater = LayoutInflater.from(context);
        mScreenWith = screenWith;
    }

    /**
     * A null or empty argument clears the current list in place, which also empties a list that a
     * caller passed earlier. The adapter is refreshed in every case.
     */
    public void setList(List<CartBillDetailEntry> list) {
        if(null != list && !list.isEmpty())
            mList = list;
        else
            mList.clear();

        notifyDataSetChanged();
    }

    public void clearList() {
        if (mList != null) {
            mList.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mList.size();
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
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position. Four entries give types 0, 1, 1, 2. A single entry is
        // shown only as the header, and two entries leave no goods row.
        if (position == 0)
            return TYPE_1;
        else if (position == (mList.size() - 1))
            return TYPE_3;
        else
            return TYPE_2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // ListView returns a convertView only to rows of the same type, so the holder cast matches
        // the layout. Only the holder for this type is set.
        int type = getItemViewType(position);
        viewHolder3 holder3 = null;
        viewHolder2 holder2 = null;
        viewHolder1 holder1 = null;

        if (convertView == null) {
            // 按照需要封装过的viewholder
            if (type == TYPE_3){
                holder3 = new viewHolder3();

                convertView = mInflater.inflate(R.layout.item_billdetail_type3, null);

                holder3.bd_credit_points_ll = (LinearLayout) convertView.findViewById(R.id.bd_credit_points_ll);
                holder3.bd_credit_points = (TextView) convertView.findViewById(R.id.bd_credit_points);

                holder3.item_cart_top_title = (TextView) convertView.findViewById(R.id.item_cart_top_title);
                holder3.pay_status = (TextView) convertView.findViewById(R.id.pay_status);
                holder3.goodsprice = (TextView) convertView.findViewById(R.id.goodsprice);
                holder3.price_youhui_active = (TextView) convertView.findViewById(R.id.price_youhui);

                holder3.price_youhuiquan = (TextView) convertView.findViewById(R.id.price_youhuiquan);
                holder3.cariyprice = (TextView) convertView.findViewById(R.id.cariyprice);
                holder3.allmoney = (TextView) convertView.findViewById(R.id.allmoney);
                holder3.bill_detail_time = (TextView) convertView.findViewById(R.id.bill_detail_time);

                // 保存标签
                convertView.setTag(holder3);
            }else if(type == TYPE_1){
                holder1 = new viewHolder1();

                convertView = mInflater.inflate(R.layout.item_billdetail_type1, null);

                holder1.billdetail_type1_count = (TextView) convertView.findViewById(R.id.billdetail_type1_count);
                holder1.accept_name = (TextView) convertView.findViewById(R.id.accept_name);
                holder1.mobile = (TextView) convertView.findViewById(R.id.mobile);
                holder1.address = (TextView) convertView.findViewById(R.id.address);

                // 保存标签
                convertView.setTag(holder1);
            }else if(type == TYPE_2){
                holder2 = new viewHolder2();

                convertView = mInflater.inflate(R.layout.item_billdetail, null);

                holder2.item_cart_img_iv = (ImageView) convertView.findViewById(R.id.item_cart_img_iv);
                holder2.item_cart_title = (TextView) convertView.findViewById(R.id.item_cart_title);
                holder2.item_cart_decript = (TextView) convertView.findViewById(R.id.item_cart_decript);
                holder2.item_cart_price = (TextView) convertView.findViewById(R.id.item_cart_price);
                holder2.itme_cart_count_js_tv = (TextView) convertView.findViewById(R.id.itme_cart_count_js_tv);

                holder2.bill_detail_item = convertView.findViewById(R.id.bill_detail_item);
                holder2.itme_bill_coment_tv = (ImageView) convertView.findViewById(R.id.itme_bill_coment_tv);

                // 保存标签
                convertView.setTag(holder2);
            }
        }
        else {
            // 取出该view的viewholder
            if (type == TYPE_3){
                holder3 = (viewHolder3) convertView.getTag();
            }else if(type == TYPE_1){
                holder1 = (viewHolder1) convertView.getTag();
            }else if(type == TYPE_2){
                holder2 = (viewHolder2) convertView.getTag();
            }
        }

        // 赋值
        CartBillDetailEntry en = mList.get(position);

        if (type == TYPE_3){

            // The points line is shown and its text set only for a non-empty total other than "0".
            // allmoney uses the same test: order_amount 120 with total 30 gives ￥120+30积分.
            if(TextUtils.isEmpty(total_credit_points) || "0".equals(total_credit_points)){
                holder3.bd_credit_points_ll.setVisibility(View.GONE);
            }else{
                holder3.bd_credit_points_ll.setVisibility(View.VISIBLE);
                holder3.bd_credit_points.setText(total_credit_points + "积分");
            }

            holder3.item_cart_top_title.setText("订单号 " + en.order_no);

            holder3.goodsprice.setText("￥" + en.goods_amount);
            // Unlike the other amounts, which are shown as received, save is parsed to a float and
            // reformatted.
            holder3.price_youhuiquan.setText("￥" + StringUtils.floatTo2(CommUtil.stringToFloat(en.save)));
            holder3.cariyprice.setText("￥" + en.carriage);

            if(TextUtils.isEmpty(total_credit_points) || "0".equals(total_credit_points)){
                holder3.allmoney.setText("￥" + en.order_amount);
            }else
                holder3.allmoney.setText("￥" + en.order_amount + "+" + total_credit_points + "积分");

            holder3.bill_detail_time.setText("下单时间: " + en.create_time);

            holder3.pay_status.setText(en.order_status);

        }else if(type == TYPE_1){

            // The header reads its count and receiver fields from the first entry, so that entry
            // must carry them.
            holder1.billdetail_type1_count.setText("购买商品 (共" + en.goods_total_num + "件)");
            holder1.accept_name.setText(en.accept_name);
            holder1.mobile.setText(en.mobile);
            holder1.address.setText(en.address);
        }else if(type == TYPE_2){

            holder2.item_cart_title.setText(en.goods_name);

            // The goods price uses the entry's own credit_points, not the order total.
            if(TextUtils.isEmpty(en.credit_points) || "0".equals(en.credit_points)){
                holder2.item_cart_price.setText("￥" + en.real_price);
            }else
                holder2.item_cart_price.setText("￥" + en.real_price + "+" + en.credit_points + "积分");

            if(TextUtils.isEmpty(en.spec)){
                holder2.item_cart_decript.setVisibility(View.GONE);
            }else
                holder2.item_cart_decript.setVisibility(View.VISIBLE);

        	holder2.item_cart_decript.setText(en.spec);

            holder2.itme_cart_count_js_tv.setText("x" + en.goods_num);

            String url = "http://203.0.113.10:802/" + en.img;
            Glide.with(holder2.item_cart_img_iv.getContext())
                    .load(url)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder2.item_cart_img_iv);

            // Without a goods_id, the tag and listener are cleared so that a recycled row cannot
            // open an earlier row's goods page.
            if(!TextUtils.isEmpty(en.goods_id)){
                holder2.bill_detail_item.setTag(en.goods_id);
                holder2.bill_detail_item.setOnClickListener(onclick);
            }else{
                holder2.bill_detail_item.setTag(null);
                holder2.bill_detail_item.setOnClickListener(null);
            }

            // 绑定数据，在holder中赋值或者更新数据，因为getview优化，所以可能有之前有值，在这里重新赋值就行了
            holder2.itme_bill_coment_tv.setTag(en);
            // The comment button always gets the current entry and listener. Only its visibility,
            // and with it the quantity text's gravity, depends on comment_id.
            holder2.itme_bill_coment_tv.setOnClickListener(onclick);
            //评价信息
            if(TextUtils.isEmpty(en.comment_id)){
                holder2.itme_bill_coment_tv.setVisibility(View.GONE);
                holder2.itme_cart_count_js_tv.setGravity(Gravity.RIGHT);
                //gone the comment
            }else{
                holder2.itme_bill_coment_tv.setVisibility(View.VISIBLE);
                holder2.itme_cart_count_js_tv.setGravity(Gravity.LEFT);
                //visible the comment
            }

        }

        return convertView;
    }

    /**
     * The goods row is tagged with a goods_id String, while the comment button is tagged with the
     * whole entry.
     */
    View.OnClickListener onclick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.bill_detail_item:

                    String goods_id = (String) v.getTag();
                    CommUtil.goGoodsDetailActivity(mContext, goods_id);

                    break;

                case R.id.itme_bill_coment_tv:

                    CartBillDetailEntry cartBillDetailEntry = (CartBillDetailEntry) v.getTag();
                    // After the comment screen is started, finish() closes this detail activity.
                    CommUtil.goComentAddActivity(mContext, cartBillDetailEntry.comment_id, cartBillDetailEntry.img,
                            cartBillDetailEntry.goods_name, cartBillDetailEntry.goods_num, ""+cartBillDetailEntry.real_price, cartBillDetailEntry.spec);

                    mContext.finish();

                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Cached views of the last row's summary layout.
     */
    class viewHolder3 {

        public LinearLayout bd_credit_points_ll;
        public TextView bd_credit_points;

        public TextView item_cart_top_title, pay_status, goodsprice;
        public TextView price_youhui_active, price_youhuiquan, cariyprice;
        public TextView allmoney, bill_detail_time;

    }

    /**
     * Cached views of the first row's receiver header.
     */
    class viewHolder1 {

        public TextView billdetail_type1_count, accept_name, mobile, address;

    }

    /**
     * Cached views of a goods row.
     */
    class viewHolder2 {

        public TextView item_cart_decript;
        public TextView item_cart_price;
        public ImageView item_cart_img_iv;
        public TextView item_cart_title;
        public TextView itme_cart_count_js_tv;
        public View bill_detail_item;
        public ImageView itme_bill_coment_tv;
    }


}
