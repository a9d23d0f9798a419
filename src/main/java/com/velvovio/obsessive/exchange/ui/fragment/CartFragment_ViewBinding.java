/*
 * Binds CartFragment's twelve view fields from the fragment's root view and routes clicks on four
 * of them to its onClick; unbind clears the fields and those listeners again. Only the
 * two-argument constructor exists, so the caller passes the inflated view to search, and binding
 * must happen after that view exists and before any field is read. Each clickable view is also
 * kept here so unbind can detach its listener.
 */
package com.velvovio.obsessive.exchange.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltarix.R;
import com.zy.view.XListView;

/**
 * ButterKnife binding for CartFragment. The four clickable views all go to onClick.
 */
public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  private View toolbarRightTextView;
  private View cartGoOkView;
  private View cartAllchioceView;
  private View cartGoGgView;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException, naming the quoted field, when the ID is missing
    // from source or the view is not of the expected type, so the layout and the field types have
    // to change together.
    target.cart_leftgo = Utils.findRequiredViewAsType(source, R.id.cart_leftgo, "field 'cart_leftgo'", ImageView.class);
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbarTitle, "field 'topbarTitle'", TextView.class);
    // The ID toolbarRightText fills the field topbarRightText, and the message quotes the field
    // name, so a failure here reports topbarRightText.
    view = Utils.findRequiredView(source, R.id.toolbarRightText, "field 'topbarRightText' and method 'onClick'");
    target.topbarRightText = Utils.castView(view, R.id.toolbarRightText, "field 'topbarRightText'", TextView.class);
    toolbarRightTextView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been handled, so a burst of fast taps calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cartAllchioceImg = Utils.findRequiredViewAsType(source, R.id.cart_allchioce_img, "field 'cartAllchioceImg'", ImageView.class);
    target.cartAllmoneyNote = Utils.findRequiredViewAsType(source, R.id.cart_allmoney_note, "field 'cartAllmoneyNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cart_go_ok, "field 'cartGoOk' and method 'onClick'");
    target.cartGoOk = Utils.castView(view, R.id.cart_go_ok, "field 'cartGoOk'", TextView.class);
    cartGoOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart_allchioce, "field 'cartAllchioce' and method 'onClick'");
    target.cartAllchioce = Utils.castView(view, R.id.cart_allchioce, "field 'cartAllchioce'", LinearLayout.class);
    cartAllchioceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cart_nogoods_ll = Utils.findRequiredViewAsType(source, R.id.cart_nogoods_ll, "field 'cart_nogoods_ll'", LinearLayout.class);
    target.cart_yesgoods_rl = Utils.findRequiredViewAsType(source, R.id.cart_yesgoods_rl, "field 'cart_yesgoods_rl'", RelativeLayout.class);
    // The view with this ID must be an XListView or a subclass of it; a plain ListView fails the
    // type check.
    target.fragmentCartList = Utils.findRequiredViewAsType(source, R.id.fragment_cart_list, "field 'fragmentCartList'", XListView.class);
    target.cartNote = Utils.findRequiredViewAsType(source, R.id.cart_note, "field 'cartNote'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cart_go_gg, "field 'cart_go_gg' and method 'onClick'");
    target.cart_go_gg = Utils.castView(view, R.id.cart_go_gg, "field 'cart_go_gg'", TextView.class);
    cartGoGgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CartFragment target = this.target;
    // Guards against a second unbind, which would otherwise dereference the click-view fields
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cart_leftgo = null;
    target.topbarTitle = null;
    target.topbarRightText = null;
    target.cartAllchioceImg = null;
    target.cartAllmoneyNote = null;
    target.cartGoOk = null;
    target.cartAllchioce = null;
    target.cart_nogoods_ll = null;
    target.cart_yesgoods_rl = null;
    target.fragmentCartList = null;
    target.cartNote = null;
    target.cart_go_gg = null;

    // The anonymous listeners captured target, so clearing them removes the views' references to
    // the fragment.
    toolbarRightTextView.setOnClickListener(null);
    toolbarRightTextView = null;
    cartGoOkView.setOnClickListener(null);
    cartGoOkView = null;
    cartAllchioceView.setOnClickListener(null);
    cartAllchioceView = null;
    cartGoGgView.setOnClickListener(null);
    cartGoGgView = null;
  }
}
