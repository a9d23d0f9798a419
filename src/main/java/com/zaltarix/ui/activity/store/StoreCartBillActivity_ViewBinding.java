/*
 * Binds StoreCartBillActivity's three view fields from a layout root and routes clicks on
 * cart_leftgo to the activity's onclick. The constructor must run on the UI thread before the
 * fields are used. unbind clears those fields and the click listener, and can be called only once.
 */
package com.zaltarix.ui.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltarix.R;
import com.zaltarix.ui.widgets.CompatToolbar;

public class StoreCartBillActivity_ViewBinding implements Unbinder {
  private StoreCartBillActivity target;

  private View cartLeftgoView;

  @UiThread
  public StoreCartBillActivity_ViewBinding(StoreCartBillActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreCartBillActivity_ViewBinding(final StoreCartBillActivity target, View source) {
    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cart_leftgo, "field 'cart_leftgo' and method 'onclick'");
    target.cart_leftgo = Utils.castView(view, R.id.cart_leftgo, "field 'cart_leftgo'", ImageView.class);
    // Holds on to the view so that unbind can later detach the listener without searching for it
    // again.
    cartLeftgoView = view;
    // The debouncing listener drops taps that come right after an accepted click, so rapid taps
    // call finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.common_toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'common_toolbar'", CompatToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreCartBillActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.cart_leftgo = null;
    target.common_toolbar = null;

    cartLeftgoView.setOnClickListener(null);
    cartLeftgoView = null;
  }
}
