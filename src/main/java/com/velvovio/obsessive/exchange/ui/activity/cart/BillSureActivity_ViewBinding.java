/*
 * Binds BillSureActivity's annotated fields to views and sends taps on its two buttons to onclick.
 * The constructor finds each required view by id in source, assigns it to the activity, and
 * attaches a DebouncingOnClickListener to the see-order and go-home buttons. unbind clears the
 * activity's view fields and removes both listeners; it can run once, and a second call throws
 * IllegalStateException.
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

public class BillSureActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; its null value marks the binding as already
   * cleared.
   */
  private BillSureActivity target;

  /**
   * The button views are kept only so unbind can take their listeners off again.
   */
  private View billsureSeebillView;
  private View billsureGohomeView;

  @UiThread
  public BillSureActivity_ViewBinding(BillSureActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillSureActivity_ViewBinding(final BillSureActivity target, View source) {
    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'topbarTitle'", TextView.class);
    target.topbarRightTxt = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'topbarRightTxt'", TextView.class);
    target.billsure_money = Utils.findRequiredViewAsType(source, R.id.billsure_money, "field 'billsure_money'", TextView.class);
    target.accept_nameTv = Utils.findRequiredViewAsType(source, R.id.accept_name, "field 'accept_nameTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobileTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address, "field 'addressTv'", TextView.class);
    // These buttons are click targets but not fields on the activity, so only the View is found,
    // with no cast to a type.
    view = Utils.findRequiredView(source, R.id.billsure_seebill, "method 'onclick'");
    billsureSeebillView = view;
    // Both listeners call the same onclick, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.billsure_gohome, "method 'onclick'");
    billsureGohomeView = view;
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
    BillSureActivity target = this.target;
    // Reading target into a local first lets the fields be cleared after this.target is set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.topbarRightTxt = null;
    target.billsure_money = null;
    target.accept_nameTv = null;
    target.mobileTv = null;
    target.addressTv = null;

    billsureSeebillView.setOnClickListener(null);
    billsureSeebillView = null;
    billsureGohomeView.setOnClickListener(null);
    billsureGohomeView = null;
  }
}
