/*
 * Connects StoreCartPayActivity's fields to views by id and routes clicks on the WeChat row, the
 * union pay row and the confirm button to the activity's onClick through debounced listeners. The
 * two rows are stored both in activity fields and here, while the confirm button is held only
 * here, so that its listener can be removed later. unbind nulls every field and removes all three
 * listeners, and a second call throws.
 */
package com.velvovio.obsessive.exchange.ui.activity.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltarix.R;
import com.zaltarix.ui.widgets.CompatToolbar;

public class StoreCartPayActivity_ViewBinding implements Unbinder {
  private StoreCartPayActivity target;

  /**
   * These three View fields hold the clickable views so that unbind can detach their listeners.
   */
  private View view2131298209;

  private View view2131298085;

  private View view2131296514;

  @UiThread
  public StoreCartPayActivity_ViewBinding(StoreCartPayActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreCartPayActivity_ViewBinding(final StoreCartPayActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightView2 = Utils.findRequiredViewAsType(source, R.id.toolbarRightView2, "field 'toolbarRightView2'", ImageView.class);
    target.toolbarRightView1 = Utils.findRequiredViewAsType(source, R.id.toolbarRightView1, "field 'toolbarRightView1'", ImageView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", CompatToolbar.class);
    // One lookup serves both as the field and as the click target. Its error message names both
    // uses if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.weChatLayout, "field 'weChatLayout' and method 'onClick'");
    target.weChatLayout = Utils.castView(view, R.id.weChatLayout, "field 'weChatLayout'", RelativeLayout.class);
    view2131298209 = view;
    // A debounced listener drops clicks that come in quick succession, so a double tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unionpayLayout, "field 'unionpayLayout' and method 'onClick'");
    target.unionpayLayout = Utils.castView(view, R.id.unionpayLayout, "field 'unionpayLayout'", RelativeLayout.class);
    view2131298085 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cartPayTitle = Utils.findRequiredViewAsType(source, R.id.cartPayTitle, "field 'cartPayTitle'", TextView.class);
    target.cartPayMoney = Utils.findRequiredViewAsType(source, R.id.cartPayMoney, "field 'cartPayMoney'", TextView.class);
    // The confirm button has no field in the activity, so it only gets a listener.
    view = Utils.findRequiredView(source, R.id.cartpay_ok, "method 'onClick'");
    view2131296514 = view;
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
    StoreCartPayActivity target = this.target;
    // Clearing target on the first unbind is what makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightView2 = null;
    target.toolbarRightView1 = null;
    target.toolbarRightText = null;
    target.toolbar = null;
    target.weChatLayout = null;
    target.unionpayLayout = null;
    target.cartPayTitle = null;
    target.cartPayMoney = null;

    // The listeners are removed so the views no longer hold a reference back to the activity.
    view2131298209.setOnClickListener(null);
    view2131298209 = null;
    view2131298085.setOnClickListener(null);
    view2131298085 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
  }
}
