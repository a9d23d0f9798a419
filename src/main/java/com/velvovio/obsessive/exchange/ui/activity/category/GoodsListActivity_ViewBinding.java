/*
 * Connects GoodsListActivity's fields to the views of its layout, routes clicks on four of those
 * views to its onClick, and undoes both in unbind. The one-argument constructor binds against the
 * activity's window decor view, so it must run after the content view is set; the two-argument
 * constructor does the lookups. The View fields keep the clicked views so unbind can detach their
 * listeners, including layout_serch_cart_fl, which has no field on the activity. unbind may be
 * called once only.
 */
package com.velvovio.obsessive.exchange.ui.activity.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltarix.R;

/**
 * ButterKnife binding for GoodsListActivity. The four clickable views all go to onClick.
 */
public class GoodsListActivity_ViewBinding implements Unbinder {
  private GoodsListActivity target;

  private View goodsContainerView;
  private View searchTvView;
  private View goodsTopbarIvView;
  private View layoutSerchCartFlView;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Searches the whole window, so each required ID must already be somewhere in the layout set
    // on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the quoted field and method if the ID is missing, and
    // castView throws if the view has another type, so a layout change shows up here at bind time.
    view = Utils.findRequiredView(source, R.id.goods_container, "field 'goods_container' and method 'onClick'");
    target.goods_container = Utils.castView(view, R.id.goods_container, "field 'goods_container'", FrameLayout.class);
    goodsContainerView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been handled, so a fast double tap calls onClick once; onClick receives the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'search_tv' and method 'onClick'");
    target.search_tv = Utils.castView(view, R.id.search_tv, "field 'search_tv'", TextView.class);
    searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_topbar_iv, "field 'goods_topbar_iv' and method 'onClick'");
    target.goods_topbar_iv = Utils.castView(view, R.id.goods_topbar_iv, "field 'goods_topbar_iv'", ImageView.class);
    goodsTopbarIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title1, "field 'mToolbarTitle'", TextView.class);
    target.toolbarSearchLayout = Utils.findRequiredViewAsType(source, R.id.toolbarSearchLayout, "field 'toolbarSearchLayout'", LinearLayout.class);
    target.custom_tab_msg_note = Utils.findRequiredViewAsType(source, R.id.custom_tab_msg_note, "field 'custom_tab_msg_note'", TextView.class);
    // Bound only for the click: the activity keeps no field for this view, so
    // layoutSerchCartFlView is the only reference unbind has to it.
    view = Utils.findRequiredView(source, R.id.layout_serch_cart_fl, "method 'onClick'");
    layoutSerchCartFlView = view;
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
    GoodsListActivity target = this.target;
    // A second unbind fails here instead of dereferencing the click-view fields that the first
    // call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goods_container = null;
    target.search_tv = null;
    target.goods_topbar_iv = null;
    target.mToolbarTitle = null;
    target.toolbarSearchLayout = null;
    target.custom_tab_msg_note = null;

    // The anonymous listeners capture target, so clearing them removes the views' references to
    // the activity.
    goodsContainerView.setOnClickListener(null);
    goodsContainerView = null;
    searchTvView.setOnClickListener(null);
    searchTvView = null;
    goodsTopbarIvView.setOnClickListener(null);
    goodsTopbarIvView = null;
    layoutSerchCartFlView.setOnClickListener(null);
    layoutSerchCartFlView = null;
  }
}
