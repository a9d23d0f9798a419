/*
 * Binds CartBillDetailActivity's annotated fields to views and sends taps on its two bottom
 * buttons to onclick. The constructor finds each required view in source and assigns it to the
 * activity; the two bottom TextViews are both fields and click targets, so each is found once,
 * cast to TextView, and given a DebouncingOnClickListener. unbind clears every bound field and
 * both listeners; it works once, and a second call throws IllegalStateException.
 */
package com.velvovio.obsessive.exchange.ui.activity.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltarix.R;
import com.zy.view.XListView;

public class CartBillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind, which is how a repeated unbind is detected.
   */
  private CartBillDetailActivity target;

  private View cartbillDetailBottomRightTvView;
  private View cartbillDetailBottomLeftTvView;

  @UiThread
  public CartBillDetailActivity_ViewBinding(CartBillDetailActivity target) {
    // Searches from the window's decor view, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartBillDetailActivity_ViewBinding(final CartBillDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    // Found as a plain View first so the same view can be kept for unbinding and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.cartbill_detail_bottom_right_tv, "field 'cartbill_detail_bottom_right_tv' and method 'onclick'");
    target.cartbill_detail_bottom_right_tv = Utils.castView(view, R.id.cartbill_detail_bottom_right_tv, "field 'cartbill_detail_bottom_right_tv'", TextView.class);
    cartbillDetailBottomRightTvView = view;
    // Each tap reaches onclick, which hands the view to doBillStatus.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cartbill_detail_bottom_left_tv, "field 'cartbill_detail_bottom_left_tv' and method 'onclick'");
    target.cartbill_detail_bottom_left_tv = Utils.castView(view, R.id.cartbill_detail_bottom_left_tv, "field 'cartbill_detail_bottom_left_tv'", TextView.class);
    cartbillDetailBottomLeftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The list is only a field, with no click handler, so it is found and cast in one step.
    target.fragmentCartList = Utils.findRequiredViewAsType(source, R.id.fragment_cart_list, "field 'fragmentCartList'", XListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartBillDetailActivity target = this.target;
    // The local copy of target lets its fields be cleared after this.target is reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.cartbill_detail_bottom_right_tv = null;
    target.cartbill_detail_bottom_left_tv = null;
    target.fragmentCartList = null;

    cartbillDetailBottomRightTvView.setOnClickListener(null);
    cartbillDetailBottomRightTvView = null;
    cartbillDetailBottomLeftTvView.setOnClickListener(null);
    cartbillDetailBottomLeftTvView = null;
  }
}
