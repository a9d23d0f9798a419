/*
 * Renders order line items in which adjacent rows that share an order_no form one order card. The
 * first row of each run shows the order header, and the last row of the run shows the bottom
 * spacer. getView stores each row's CartBillEntry as a tag on its clickable views. One shared
 * listener reads those tags to open the order detail screen, to open the comment screen, or to
 * send the status buttons through CommUtil.doBillStatus. Deletions and the results that come back
 * from CommUtil reach the owner through CartBillCallBack.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.content.Context;
import android.content.Intent;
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
import com.velvovio.obsessive.exchange.bean.CartBillEntry;
import com.velvovio.obsessive.exchange.bean.CartEntry;
import com.velvovio.obsessive.exchange.ui.activity.cart.CartBillDetailActivity;
import com.velvovio.obsessive.exchange.utils.CommUtil;
import com.zaltarix.R;

import java.util.ArrayList;
import java.util.List;

public class CartBillAdapter extends BaseAdapter {

    /**
     * Entries of one order must sit next to each other, because the header and footer visibility
     * compare each row only with its neighbours.
     */
    private List<CartBillEntry> mList = new ArrayList<CartBillEntry>();
    private boolean mIsJs = false;
    private CartEntry topEn;

    Context mContext;
    LayoutInflater mInflater;
    int mScreenWith;
    private int mCurrentPos;
    /**
     * Receives the action flag and order id for deletions and for the status results that CommUtil
     * passes back. It is called without a null check.
     */
    CartBillCallBack mCartBillCallBack;

    public CartBillAdapter(Context context, int screenWith, int currentPos, CartBillCallBack cartBillCallBack) {
        super();
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mScreenWith = screenWith;
        mCurrentPos = currentPos;
        mCartBillCallBack = cartBillCallBack;
    }

    /**
     * Keeps the caller's list by reference and does not call notifyDataSetChanged, so the caller
     * must notify afterwards. The list must not be null, because getCount reads its size directly.
     */
    public void setList(List<CartBillEntry> list) {
        mList = list;
    }

    /**
     * Empties the shared list in place, so the list the caller passed to setList is emptied too.
     * No refresh is triggered.
     */
    public void clear() {
        if (mList != null)
            mList.clear();
    }

    /**
     * Never returns null: a null list is replaced with a new empty one. The same object is
     * returned, so callers can add rows to it and then notify.
     */
    public List<CartBillEntry> getList() {
        if (mList == null)
            mList = new ArrayList<CartBillEntry>();

        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        getItemViewType(position);
        viewHolder1 holder1 = null;

        if (convertView == null) {
            // 按照需要封装过的viewholder
            holder1 = new viewHolder1();

            convertView = mInflater.inflate(R.layout.layout_store_cartbill, null);

            holder1.cartbill_item = convertView.findViewById(R.id.cartbill_item);
            holder1.item_cart_bottom_ll_16 = convertView.findViewById(R.id.item_cart_bottom_ll_16);

            holder1.item_cart_top_ll = (LinearLayout) convertView.findViewById(R.id.item_cart_top_ll);
            holder1.item_cart_top_title = (TextView) convertView.findViewById(R.id.item_cart_top_title);
            holder1.pay_status = (TextView) convertView.findViewById(R.id.pay_status);
            holder1.order_amount = (TextView) convertView.findViewById(R.id.order_amount);
            holder1.goods_total_num = (TextView) convertView.findViewById(R.id.goods_total_num);

            holder1.cart_chioce_img = (ImageView) convertView.findViewById(R.id.cart_chioce_img);

            holder1.item_cart_title = (TextView) convertView.findViewById(R.id.item_cart_title);
            holder1.item_cart_decript = (TextView) convertView.findViewById(R.id.item_cart_decript);
            holder1.item_cart_price = (TextView) convertView.findViewById(R.id.item_cart_price);
            holder1.item_cart_img_iv = (ImageView) convertView.findViewById(R.id.item_cart_img_iv);
            holder1.itme_cart_count_js_tv = (TextView) convertView.findViewById(R.id.itme_cart_count_js_tv);

            holder1.itme_bill_coment_tv = (ImageView) convertView.findViewById(R.id.itme_bill_coment_tv);
            holder1.cartbill_bottom_left_tv = (TextView) convertView.findViewById(R.id.cartbill_bottom_left_tv);
            holder1.cartbill_bottom_right_tv = (TextView) convertView.findViewById(R.id.cartbill_bottom_right_tv);

            holder1.cartbill_delete_tv = (TextView) convertView.findViewById(R.id.cartbill_delete_tv);

            // 保存标签
            convertView.setTag(holder1);
        }
        else {
            // 取出该view的viewholder
            holder1 = (viewHolder1) convertView.getTag();
        }

        // 赋值
        final CartBillEntry en = mList.get(position);

        // The header shows for row 0 and for any row whose order_no differs from the row above.
        // With order numbers A, A, B it shows on rows 0 and 2 and is hidden on row 1. The previous
        // entry's order_no must not be null, since equals is called on it.
        if (position > 0) {
            CartBillEntry pre = mList.get(position - 1);

            if (!pre.order_no.equals(en.order_no)) {
                holder1.item_cart_top_ll.setVisibility(View.VISIBLE);
            } else {
                holder1.item_cart_top_ll.setVisibility(View.GONE);
            }

        } else {
            holder1.item_cart_top_ll.setVisibility(View.VISIBLE);
        }

        // The spacer follows the same rule against the next row. With A, A, B it is hidden on row
        // 0, shown on row 1 because B follows, and shown on row 2 because it is the last row.
        if ((position + 1) < mList.size()) {
            CartBillEntry next = mList.get(position + 1);

            if (!next.order_no.equals(en.order_no)) {
                holder1.item_cart_bottom_ll_16.setVisibility(View.VISIBLE);
            } else {
                holder1.item_cart_bottom_ll_16.setVisibility(View.GONE);
            }

        } else {
            holder1.item_cart_bottom_ll_16.setVisibility(View.VISIBLE);
        }

        holder1.item_cart_top_title.setText("订单号 " + en.order_no);

        if(TextUtils.isEmpty(en.status_val))
            holder1.pay_status.setVisibility(View.GONE);
        else
            holder1.pay_status.setVisibility(View.VISIBLE);

        holder1.pay_status.setText(en.status_val);

        // An empty or "0" credit_points shows only the cash amount. Otherwise the points are
        // added: order_amount 99 and credit_points 50 give ￥99+50积分.
        if(TextUtils.isEmpty(en.credit_points) || "0".equals(en.credit_points)){
            holder1.order_amount.setText("￥" + en.order_amount);
        }else
            holder1.order_amount.setText("￥" + en.order_amount + "+" + en.credit_points + "积分");

        holder1.goods_total_num.setText(en.goods_total_num + "件商品");

        // The relative image path is appended to a fixed server base. Because Glide loads into the
        // same ImageView, it replaces the request left over from a recycled row.
        String imgUrl = "http://203.0.113.10:802/" + en.img;
        Glide.with(holder1.item_cart_img_iv.getContext())
                .load(imgUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder1.item_cart_img_iv);

        holder1.item_cart_title.setText(en.goods_name);

        if(TextUtils.isEmpty(en.spec)){
            holder1.item_cart_decript.setVisibility(View.GONE);
        }else
            holder1.item_cart_decript.setVisibility(View.VISIBLE);

        holder1.item_cart_decript.setText(en.spec);

        holder1.item_cart_price.setText("￥" + en.real_price);

        holder1.itme_cart_count_js_tv.setText("x" + en.goods_num);

        // Price and quantity are still filled in, but INVISIBLE keeps their layout space while
        // hiding them.
        holder1.item_cart_price.setVisibility(View.INVISIBLE);
        holder1.itme_cart_count_js_tv.setVisibility(View.INVISIBLE);

        // 绑定数据，在holder中赋值或者更新数据，因为getview优化，所以可能有之前有值，在这里重新赋值就行了
        holder1.cartbill_item.setTag(en);
        holder1.cartbill_item.setOnClickListener(onclick);

        // 绑定数据，在holder中赋值或者更新数据，因为getview优化，所以可能有之前有值，在这里重新赋值就行了
        holder1.itme_bill_coment_tv.setTag(en);
        holder1.itme_bill_coment_tv.setOnClickListener(onclick);

        // 绑定数据，在holder中赋值或者更新数据，因为getview优化，所以可能有之前有值，在这里重新赋值就行了
        holder1.cartbill_bottom_left_tv.setTag(en);
        holder1.cartbill_bottom_right_tv.setTag(en);

        holder1.cartbill_bottom_left_tv.setOnClickListener(onclick);
        holder1.cartbill_bottom_right_tv.setOnClickListener(onclick);

        // Only statuses "1" and "3" get button labels, and any other value hides both buttons. The
        // click handler passes the label text itself to CommUtil.doBillStatus as the action, so
        // these labels must stay the CommUtil flag constants.
        String status = en.status;
        if ("1".equals(status)) {//未付款

            holder1.cartbill_bottom_left_tv.setText(CommUtil.FLAG_CANCEL_BILL);
            holder1.cartbill_bottom_right_tv.setText(CommUtil.FLAG_GO_PAY);

            holder1.cartbill_bottom_left_tv.setVisibility(View.VISIBLE);
            holder1.cartbill_bottom_right_tv.setVisibility(View.VISIBLE);

        } else if ("2".equals(status)) {//待发货

            holder1.cartbill_bottom_left_tv.setVisibility(View.GONE);
            holder1.cartbill_bottom_right_tv.setVisibility(View.GONE);

        } else if ("3".equals(status)) {//待收货

            holder1.cartbill_bottom_left_tv.setText(CommUtil.FLAG_GO_LOGISTICAL);
            holder1.cartbill_bottom_right_tv.setText(CommUtil.FLAG_SURE_SH);

            holder1.cartbill_bottom_left_tv.setVisibility(View.VISIBLE);
            holder1.cartbill_bottom_right_tv.setVisibility(View.VISIBLE);

        } else if ("4".equals(status)) {//已完成

            holder1.cartbill_bottom_left_tv.setVisibility(View.GONE);
            holder1.cartbill_bottom_right_tv.setVisibility(View.GONE);

        } else {//已作废

            holder1.cartbill_bottom_left_tv.setVisibility(View.GONE);
            holder1.cartbill_bottom_right_tv.setVisibility(View.GONE);

        }

        //评价信息
        if(TextUtils.isEmpty(en.comment_id)){
            // When a comment_id is present, the comment button shows and the quantity text aligns
            // left. Otherwise the button is hidden and the quantity aligns right.
            holder1.itme_bill_coment_tv.setVisibility(View.GONE);
            holder1.itme_cart_count_js_tv.setGravity(Gravity.RIGHT);
            //gone the comment
        }else{
            holder1.itme_bill_coment_tv.setVisibility(View.VISIBLE);
            holder1.itme_cart_count_js_tv.setGravity(Gravity.LEFT);
            //visible the comment
        }

        // The delete button shows only for the voided or completed status text. Its tag is the
        // order_id String, not the entry, which matches the cast in the click handler.
        if("已作废".equals(en.status_val) || "已完成".equals(en.status_val)){
            holder1.cartbill_delete_tv.setTag(en.order_id);
            holder1.cartbill_delete_tv.setOnClickListener(onclick);
            holder1.cartbill_delete_tv.setVisibility(View.VISIBLE);
        }else
            holder1.cartbill_delete_tv.setVisibility(View.GONE);

        return convertView;
    }

    /**
     * A single listener serves every row and dispatches on view id. It reads the row data from the
     * view tags that getView set, so the tag types there and the casts here must agree.
     */
    View.OnClickListener onclick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cartbill_bottom_left_tv:
                    doBillStatus(v);
                    break;
                case R.id.cartbill_bottom_right_tv:
                    doBillStatus(v);
                    break;

                case R.id.cartbill_delete_tv:

                    // Deletion skips CommUtil.doBillStatus and reports the cancel flag with the
                    // order id directly to the owner.
                    String order_id = (String) v.getTag();
                    mCartBillCallBack.cartBillCallBack(CommUtil.FLAG_CANCEL_BILL, order_id);
                    break;

                case R.id.itme_bill_coment_tv:

                    CartBillEntry cartBillEntry = (CartBillEntry) v.getTag();

                    // The comment screen receives the row's goods_price, while the detail adapter
                    // passes real_price.
                    CommUtil.goComentAddActivity(mContext, cartBillEntry.comment_id, cartBillEntry.img, cartBillEntry.goods_name, cartBillEntry.goods_num, "" + cartBillEntry.goods_price, cartBillEntry.spec);
                    break;

                case R.id.cartbill_item://订单详情

                    // The detail screen's button labels are rebuilt from status with the same rule
                    // that getView uses. For any other status both stay null and are still put
                    // into the intent.
                    String left = null;
                    String right = null;
                    CartBillEntry en = (CartBillEntry) v.getTag();

                    String status = en.status;
                    if ("1".equals(status)) {//未付款

                        left = CommUtil.FLAG_CANCEL_BILL;
                        right = CommUtil.FLAG_GO_PAY;
                    }
                    else if("3".equals(status)) {//待收货

                        left = CommUtil.FLAG_GO_LOGISTICAL;
                        right = CommUtil.FLAG_SURE_SH;
                    }

                    Intent intent = new Intent(mContext, CartBillDetailActivity.class);
                    intent.putExtra("order_id", en.order_id);
                    intent.putExtra("accept_name", en.accept_name);
                    intent.putExtra("mobile", en.mobile);
                    intent.putExtra("address", en.address);
                    intent.putExtra("left", left);
                    intent.putExtra("right", right);
                    // The detail screen receives this row's credit_points as the order's points
                    // total.
                    intent.putExtra("total_credit_points", en.credit_points);
                    mContext.startActivity(intent);

                    break;

                default:
                    break;
            }
        }

        // The tapped button's visible label serves as the action. CommUtil reports the outcome
        // through doBillStatusCallBack.
        public void doBillStatus(View v) {
            CartBillEntry en = (CartBillEntry) v.getTag();

            TextView tv = (TextView) v;

            CommUtil commUtil = new CommUtil();
            commUtil.doBillStatus(tv.getText().toString(), mContext, en.order_id, en.order_no, en.order_amount, en.accept_name, en.mobile, en.address, en.credit_points, en.img, doBillStatusCallBack);
        }
    };

    CommUtil.DoBillStatusCallBack doBillStatusCallBack = new CommUtil.DoBillStatusCallBack() {

        @Override
        public void doBillCallBack(String choiceArg, String order_id) {

            mCartBillCallBack.cartBillCallBack(choiceArg, order_id);
        }
    };

    /**
     * Cached child views of one row, stored as the row view's tag so that findViewById runs only
     * when the row is inflated.
     */
    class viewHolder1 {

        View cartbill_item;

        View item_cart_bottom_ll_16;

        LinearLayout item_cart_top_ll;
        TextView item_cart_top_title, item_cart_title;
        ImageView cart_chioce_img;
        public TextView item_cart_decript, pay_status, order_amount, goods_total_num;
        public TextView item_cart_price;
        public ImageView item_cart_img_iv;
        public TextView itme_cart_count_js_tv;
        public TextView cartbill_delete_tv;

        public ImageView itme_bill_coment_tv;//评价
        public TextView cartbill_bottom_left_tv, cartbill_bottom_right_tv;

    }

    /**
     * DoWhat carries a CommUtil action flag, such as the cancel flag used for deletion.
     */
    public interface CartBillCallBack{
        void cartBillCallBack(String DoWhat, String order_id);
    }

}
