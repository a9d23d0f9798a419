/*
 * Assigns the activity's annotated fields from views found by id under a root view, and sends
 * clicks on six views to its Onclick method. The one-argument constructor uses the window's decor
 * view as that root. Each clickable view is kept in a private field so that unbind can detach its
 * listener. unbind then clears the target's view fields and this object's own references, and a
 * second call throws IllegalStateException.
 */
package com.velvovio.obsessive.exchange.ui.activity.main;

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

public class MainDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as the sign that it has already run.
   */
  private MainDetailActivity target;

  /**
   * The six view fields keep the click-bound views only so that unbind can remove their listeners.
   */
  private View view2131298009;

  private View view2131298008;

  private View view2131297141;

  private View view2131297158;

  private View view2131297155;

  private View view2131297156;

  @UiThread
  public MainDetailActivity_ViewBinding(MainDetailActivity target) {
    // Every lookup is required, so this constructor needs the content view to be set already; a
    // missing id makes binding fail with an exception that uses the quoted description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainDetailActivity_ViewBinding(final MainDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class, and the quoted text only names the
    // field in any error.
    target.mXlistView = Utils.findRequiredViewAsType(source, R.id.main_detail_xlistview, "field 'mXlistView'", MListView.class);
    target.mXlistView2 = Utils.findRequiredViewAsType(source, R.id.main_detail_xlistview2, "field 'mXlistView2'", MListView.class);
    target.mTopbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mTopbarTitle'", TextView.class);
    // A view that has both a field and a click is looked up once, cast for the field, saved, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.toolbarRightView2, "field 'mTopbarRightIv2' and method 'Onclick'");
    target.mTopbarRightIv2 = Utils.castView(view, R.id.toolbarRightView2, "field 'mTopbarRightIv2'", ImageView.class);
    view2131298009 = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself, so a
    // quick double tap reaches Onclick once.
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
    view = Utils.findRequiredView(source, R.id.main_detail_addcart_tv, "field 'main_detail_addcart_tv' and method 'Onclick'");
    target.main_detail_addcart_tv = Utils.castView(view, R.id.main_detail_addcart_tv, "field 'main_detail_addcart_tv'", TextView.class);
    view2131297141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.main_detail_addcollect_tv = Utils.findRequiredViewAsType(source, R.id.main_detail_addcollect_tv, "field 'main_detail_addcollect_tv'", TextView.class);
    target.maindetail_collect_iv = Utils.findRequiredViewAsType(source, R.id.maindetail_collect_iv, "field 'maindetail_collect_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.maindetail_collect_ll, "field 'maindetail_collect_ll' and method 'Onclick'");
    target.maindetail_collect_ll = Utils.castView(view, R.id.maindetail_collect_ll, "field 'maindetail_collect_ll'", LinearLayout.class);
    view2131297158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.main_detail_msg_note_tv = Utils.findRequiredViewAsType(source, R.id.main_detail_msg_note_tv, "field 'main_detail_msg_note_tv'", TextView.class);
    target.maindetail_bottom_ll = Utils.findRequiredViewAsType(source, R.id.maindetail_bottom_ll, "field 'maindetail_bottom_ll'", LinearLayout.class);
    // maindetail_buy and maindetail_chart have no field in the activity, only the click route, so
    // only the saved reference is kept.
    view = Utils.findRequiredView(source, R.id.maindetail_buy, "method 'Onclick'");
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.maindetail_chart, "method 'Onclick'");
    view2131297156 = view;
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
    MainDetailActivity target = this.target;
    // A second unbind finds target already null and fails here before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, checks such as the badge guard in setCartData see that the views
    // are gone.
    target.mXlistView = null;
    target.mXlistView2 = null;
    target.mTopbarTitle = null;
    target.mTopbarRightIv2 = null;
    target.mTopbarRightIv1 = null;
    target.main_detail_layout2 = null;
    target.main_detail_addcart_tv = null;
    target.main_detail_addcollect_tv = null;
    target.maindetail_collect_iv = null;
    target.maindetail_collect_ll = null;
    target.main_detail_msg_note_tv = null;
    target.maindetail_bottom_ll = null;

    // Removing the listeners drops the references the anonymous listeners hold back to the
    // activity through target.
    view2131298009.setOnClickListener(null);
    view2131298009 = null;
    view2131298008.setOnClickListener(null);
    view2131298008 = null;
    view2131297141.setOnClickListener(null);
    view2131297141 = null;
    view2131297158.setOnClickListener(null);
    view2131297158 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
    view2131297156.setOnClickListener(null);
    view2131297156 = null;
  }
}
