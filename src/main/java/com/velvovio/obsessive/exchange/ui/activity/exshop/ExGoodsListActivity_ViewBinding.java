/*
 * Binds ExGoodsListActivity's toolbar views to its fields and sends clicks on the search text and
 * the search-cart layout to the activity's onClick, finding every view in the given root. Each
 * lookup is required and throws if the id is absent, so the constructor must run after the layout
 * is set. unbind then clears the fields and listeners, and it may be called only once.
 */
package com.velvovio.obsessive.exchange.ui.activity.exshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltarix.R;

public class ExGoodsListActivity_ViewBinding implements Unbinder {
  private ExGoodsListActivity target;

  /**
   * Kept so unbind can detach the click listener from the search text view.
   */
  private View serchTvView;

  private View layoutSerchCartView;

  @UiThread
  public ExGoodsListActivity_ViewBinding(ExGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExGoodsListActivity_ViewBinding(final ExGoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.mTopbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mTopbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'serch_tv' and method 'onClick'");
    target.serch_tv = Utils.castView(view, R.id.search_tv, "field 'serch_tv'", TextView.class);
    serchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.custom_tab_msg_note = Utils.findRequiredViewAsType(source, R.id.custom_tab_msg_note, "field 'custom_tab_msg_note'", TextView.class);
    target.topbar_serch_ll = Utils.findRequiredViewAsType(source, R.id.toolbarSearchLayout, "field 'topbar_serch_ll'", LinearLayout.class);
    // The cart layout has no field on the activity; only its click is bound, so the view is held
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.layout_serch_cart_fl, "method 'onClick'");
    layoutSerchCartView = view;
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
    ExGoodsListActivity target = this.target;
    // The first unbind leaves target null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbarTitle = null;
    target.serch_tv = null;
    target.custom_tab_msg_note = null;
    target.topbar_serch_ll = null;

    serchTvView.setOnClickListener(null);
    serchTvView = null;
    layoutSerchCartView.setOnClickListener(null);
    layoutSerchCartView = null;
  }
}
