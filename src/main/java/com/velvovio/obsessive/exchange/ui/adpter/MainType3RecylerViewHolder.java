/*
 * Holds the views of one product card for MainType3RecylerViewAdapter: the root frame, the image,
 * the goods name, the price and the market price. It is an inner-class subclass of
 * AutoAdjustRecylerView's holder, so it must be built with a recycler view instance. Its fields
 * are filled in initView from ids in the inflated card layout.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvovio.obsessive.exchange.widgets.recylerview.AutoAdjustRecylerView;
import com.zaltarix.R;

public class MainType3RecylerViewHolder extends AutoAdjustRecylerView.AbstractAutoAdjustViewHolder {
    public ImageView item_maint_type3_iv;
    TextView item_maint_type3_goods_name;
    TextView mkt_price;
    TextView price;
    public FrameLayout root;

    /**
     * The qualified super call needs recyclerView as the enclosing instance. A null recyclerView
     * throws NullPointerException.
     */
    public MainType3RecylerViewHolder(AutoAdjustRecylerView recyclerView, View view) {
        // 父类是 AutoAdjustRecylerView 的内部类
        recyclerView.super(view);

    }
    /**
     * Each findViewById cast assumes the card layout has these ids with matching widget types, or
     * a ClassCastException is thrown.
     */
    @Override
    protected void initView(View view) {
        // The adapter changes root's layout width on every bind, so the root id must point to a
        // FrameLayout with layout params already set.
        root = (FrameLayout) view.findViewById(R.id.item_main_type3_root);
        item_maint_type3_iv = (ImageView) view.findViewById(R.id.item_maint_type3_iv);
        item_maint_type3_goods_name = (TextView) view.findViewById(R.id.item_maint_type3_goods_name);
        mkt_price = (TextView) view.findViewById(R.id.mkt_price);
        price = (TextView) view.findViewById(R.id.price);
    }
}
