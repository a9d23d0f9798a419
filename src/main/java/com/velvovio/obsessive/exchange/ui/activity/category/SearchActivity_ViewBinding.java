/*
 * Links SearchActivity's annotated fields to views found by id under a source view, and routes
 * clicks on the topbar right view to onclick through a DebouncingOnClickListener. The one-argument
 * constructor uses the window's decor view as the source. unbind reverses this: it clears every
 * bound field and the click listener, and a second call throws because target is already null.
 */
package com.velvovio.obsessive.exchange.ui.activity.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velvovio.obsessive.exchange.widgets.recylerview.NoScrollGridView;
import com.zaltarix.R;
import com.zy.view.XListView;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View topbarRgihtView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.serch_list, "field 'mListView'", XListView.class);
    target.topbar_search_ll = Utils.findRequiredViewAsType(source, R.id.toolbarSearchLayout, "field 'topbar_search_ll'", LinearLayout.class);
    target.search_et = Utils.findRequiredViewAsType(source, R.id.serch_et, "field 'search_et'", EditText.class);
    // The lookup fails with an exception naming the field and method if the id is missing from the
    // layout.
    View view = Utils.findRequiredView(source, R.id.topbar_rgiht_tv, "field 'topbar_rgiht_tv' and method 'onclick'");
    target.topbar_rgiht_tv = Utils.castView(view, R.id.topbar_rgiht_tv, "field 'topbar_rgiht_tv'", TextView.class);
    topbarRgihtView = view;
    // A debounced listener ignores further clicks until its posted re-enable runs, so a rapid
    // double tap, or a keyboard submit followed by a tap, reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.search_lis_title = Utils.findRequiredViewAsType(source, R.id.serch_lis_title, "field 'search_lis_title'", TextView.class);
    target.search_rm_title = Utils.findRequiredViewAsType(source, R.id.serch_rm_title, "field 'search_rm_title'", TextView.class);
    target.noscrogrideview = Utils.findRequiredViewAsType(source, R.id.noscrogrideview, "field 'noscrogrideview'", NoScrollGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.topbar_search_ll = null;
    target.search_et = null;
    target.topbar_rgiht_tv = null;
    target.search_lis_title = null;
    target.search_rm_title = null;
    target.noscrogrideview = null;

    topbarRgihtView.setOnClickListener(null);
    topbarRgihtView = null;
  }
}
