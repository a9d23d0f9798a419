/*
 * Connects a StoreDiscoveryFragment to its inflated layout. The constructor looks up each required
 * view by id in the source view, stores it into the fragment's fields, and sends clicks from five
 * of them to the fragment's single onclick handler. Views that carry listeners are also kept in
 * this object's own fields so that unbind can detach those listeners later. The constructor must
 * run first and unbind at most once; after unbind the fragment's view fields are null.
 */
package com.velvovio.obsessive.exchange.ui.fragment;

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
import com.zy.view.XListView;

public class StoreDiscoveryFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private StoreDiscoveryFragment target;

  /**
   * Views that were given click listeners, held only so unbind can clear those listeners.
   */
  private View circleTypeFlView;
  private View circleAreaFlView;
  private View circelSerchLlView;
  private View circelAddreIvView;
  private View toolbarRightView;

  @UiThread
  public StoreDiscoveryFragment_ViewBinding(final StoreDiscoveryFragment target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.bank_list, "field 'mListView'", XListView.class);
    View view;
    // Looked up as a plain View first because the same view is needed both as the typed field and
    // as the click source; the description string is only used in the error thrown when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.circle_type_fl, "field 'circle_type_fl' and method 'onclick'");
    target.circle_type_fl = Utils.castView(view, R.id.circle_type_fl, "field 'circle_type_fl'", FrameLayout.class);
    circleTypeFlView = view;
    // The debouncing listener ignores repeated clicks that arrive before the main thread
    // re-enables it, then passes the view to onclick, which tells the sources apart by view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.circle_area_fl, "field 'circle_area_fl' and method 'onclick'");
    target.circle_area_fl = Utils.castView(view, R.id.circle_area_fl, "field 'circle_area_fl'", FrameLayout.class);
    circleAreaFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.circle_topll = Utils.findRequiredViewAsType(source, R.id.circle_topll, "field 'circle_topll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.circel_serch_ll, "field 'circel_serch_ll' and method 'onclick'");
    target.circel_serch_ll = Utils.castView(view, R.id.circel_serch_ll, "field 'circel_serch_ll'", LinearLayout.class);
    circelSerchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.topbar_title = Utils.findRequiredViewAsType(source, R.id.topbar_title, "field 'topbar_title'", TextView.class);
    target.serch_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'serch_tv'", TextView.class);
    target.circel_addre_tv = Utils.findRequiredViewAsType(source, R.id.circel_addre_tv, "field 'circel_addre_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.circel_addre_iv, "field 'circel_addre_iv' and method 'onclick'");
    target.circel_addre_iv = Utils.castView(view, R.id.circel_addre_iv, "field 'circel_addre_iv'", ImageView.class);
    circelAddreIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Only a click source: this view is not stored on the fragment, so the fragment sees it only
    // as the view passed to onclick.
    view = Utils.findRequiredView(source, R.id.toolbarRightView1, "method 'onclick'");
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDiscoveryFragment target = this.target;
    // A second call throws instead of silently doing nothing, because target was cleared on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.circle_type_fl = null;
    target.circle_area_fl = null;
    target.circle_topll = null;
    target.circel_serch_ll = null;
    target.topbar_title = null;
    target.serch_tv = null;
    target.circel_addre_tv = null;
    target.circel_addre_iv = null;

    // Listeners are detached so the views no longer reference the fragment through the anonymous
    // listeners.
    circleTypeFlView.setOnClickListener(null);
    circleTypeFlView = null;
    circleAreaFlView.setOnClickListener(null);
    circleAreaFlView = null;
    circelSerchLlView.setOnClickListener(null);
    circelSerchLlView = null;
    circelAddreIvView.setOnClickListener(null);
    circelAddreIvView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
  }
}
