/*
 * Connects ExGoodsDetailActivity to its layout. The constructor looks up each required view under
 * the source view, casts it, and stores it in the activity's field. It gives both toolbar icons
 * and the confirm button debouncing click listeners that forward to Onclick. unbind reverses this
 * by nulling the fields and removing the listeners, and it may run only once.
 */
package com.velvovio.obsessive.exchange.ui.activity.exshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovio.obsessive.exchange.widgets.mlistview.MListView;
import com.zaltarix.R;

public class ExGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone.
   */
  private ExGoodsDetailActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners, including
   * the confirm button, which has no field of its own in the activity.
   */
  private View view2131298009;

  private View view2131298008;

  private View view2131296752;

  @UiThread
  public ExGoodsDetailActivity_ViewBinding(ExGoodsDetailActivity target) {
    // The one-argument form searches the activity window's decor view, so the content layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExGoodsDetailActivity_ViewBinding(final ExGoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequired* helpers fail with an error naming the described field when the
    // id is absent or the view has the wrong type.
    target.mXlistView = Utils.findRequiredViewAsType(source, R.id.main_detail_xlistview, "field 'mXlistView'", MListView.class);
    target.mXlistView2 = Utils.findRequiredViewAsType(source, R.id.main_detail_xlistview2, "field 'mXlistView2'", MListView.class);
    target.mTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTopbarTitle'", TextView.class);
    // The description names both the field and the click method, so a failed lookup reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.toolbarRightView2, "field 'mTopbarRightIv2' and method 'Onclick'");
    target.mTopbarRightIv2 = Utils.castView(view, R.id.toolbarRightView2, "field 'mTopbarRightIv2'", ImageView.class);
    view2131298009 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbarRightView1, "field 'mTopbarRightIv1' and method 'Onclick'");
    target.mTopbarRightIv1 = Utils.castView(view, R.id.toolbarRightView1, "field 'mTopbarRightIv1'", ImageView.class);
    view2131298008 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.main_detail_layout2 = Utils.findRequiredViewAsType(source, R.id.main_detail_layout2, "field 'main_detail_layout2'", LinearLayout.class);
    target.maindetail_bottom_ll = Utils.findRequiredViewAsType(source, R.id.maindetail_bottom_ll, "field 'maindetail_bottom_ll'", LinearLayout.class);
    // This view is looked up only to attach the click listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.exgoods_ok, "method 'Onclick'");
    view2131296752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExGoodsDetailActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call sees the bindings as already
    // cleared.
    this.target = null;

    target.mXlistView = null;
    target.mXlistView2 = null;
    target.mTopbarTitle = null;
    target.mTopbarRightIv2 = null;
    target.mTopbarRightIv1 = null;
    target.main_detail_layout2 = null;
    target.maindetail_bottom_ll = null;

    view2131298009.setOnClickListener(null);
    view2131298009 = null;
    view2131298008.setOnClickListener(null);
    view2131298008 = null;
    view2131296752.setOnClickListener(null);
    view2131296752 = null;
  }
}
