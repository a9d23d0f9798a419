/*
 * View holder for AutoAdjustRecylerView rows. It keeps an ImageView field and does nothing in
 * initView.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.view.View;
import android.widget.ImageView;

import com.velvovio.obsessive.exchange.widgets.recylerview.AutoAdjustRecylerView;

public class MainRecylerViewHolder  extends AutoAdjustRecylerView.AbstractAutoAdjustViewHolder{
   public MainRecylerViewHolder(AutoAdjustRecylerView autoAdjustRecylerView, View v) {
      // AbstractAutoAdjustViewHolder is an inner class, so its constructor must be called through
      // an enclosing AutoAdjustRecylerView instance.
      autoAdjustRecylerView.super(v);
   }
   public ImageView mImageView;
   @Override
   protected void initView(View rootView) {
   }
}
