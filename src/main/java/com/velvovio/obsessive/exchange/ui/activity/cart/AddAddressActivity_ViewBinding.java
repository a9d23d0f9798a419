/*
 * Connects AddAddressActivity's annotated fields and click method to the views of its layout. The
 * constructor finds each view by id, casts it and stores it in the activity's fields. For the four
 * clickable views it installs a DebouncingOnClickListener that forwards to onClick, and keeps
 * those views so unbind can detach the listeners. unbind undoes all of this and may run only once
 * per binding.
 */
package com.velvovio.obsessive.exchange.ui.activity.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltarix.R;
import com.zaltarix.ui.widgets.CompatToolbar;

public class AddAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks a binding already cleared.
   */
  private AddAddressActivity target;

  /**
   * These four views are held only so unbind can remove the listeners set in the constructor.
   */
  private View topbarRightTxtView;
  private View addaddressAreaLlView;
  private View addaddressDefulatLlView;
  private View addaddressOkView;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // Uses the window's decor view as the root for every lookup, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'topbarTitle'", TextView.class);
    // Found first as a plain View so the same instance can be cast for the field and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.toolbarRightText, "field 'topbarRightTxt' and method 'onClick'");
    target.topbarRightTxt = Utils.castView(view, R.id.toolbarRightText, "field 'topbarRightTxt'", TextView.class);
    topbarRightTxtView = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.topbarRightIv2 = Utils.findRequiredViewAsType(source, R.id.toolbarRightView2, "field 'topbarRightIv2'", ImageView.class);
    target.topbarRightIv1 = Utils.findRequiredViewAsType(source, R.id.toolbarRightView1, "field 'topbarRightIv1'", ImageView.class);
    // This id comes from another library's R class, not the app's own.
    target.commonToolbar = Utils.findRequiredViewAsType(source, org.devio.takephoto.R.id.toolbar, "field 'commonToolbar'", CompatToolbar.class);
    target.addaddressNameEt = Utils.findRequiredViewAsType(source, R.id.addaddress_name_et, "field 'addaddressNameEt'", EditText.class);
    target.addaddressPhoneEt = Utils.findRequiredViewAsType(source, R.id.addaddress_phone_et, "field 'addaddressPhoneEt'", EditText.class);
    target.addaddressAreaTv = Utils.findRequiredViewAsType(source, R.id.addaddress_area_tv, "field 'addaddressAreaTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addaddress_area_ll, "field 'addaddressAreaLl' and method 'onClick'");
    target.addaddressAreaLl = Utils.castView(view, R.id.addaddress_area_ll, "field 'addaddressAreaLl'", LinearLayout.class);
    addaddressAreaLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addaddressAreaDetailEt = Utils.findRequiredViewAsType(source, R.id.addaddress_area_detail_et, "field 'addaddressAreaDetailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.addaddress_defulat_ll, "field 'addaddressDefulatLl' and method 'onClick'");
    target.addaddressDefulatLl = Utils.castView(view, R.id.addaddress_defulat_ll, "field 'addaddressDefulatLl'", LinearLayout.class);
    addaddressDefulatLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addaddress_ok, "field 'addaddressOk' and method 'onClick'");
    target.addaddressOk = Utils.castView(view, R.id.addaddress_ok, "field 'addaddressOk'", TextView.class);
    addaddressOkView = view;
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
    AddAddressActivity target = this.target;
    // A second call fails fast instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.topbarTitle = null;
    target.topbarRightTxt = null;
    target.topbarRightIv2 = null;
    target.topbarRightIv1 = null;
    target.commonToolbar = null;
    target.addaddressNameEt = null;
    target.addaddressPhoneEt = null;
    target.addaddressAreaTv = null;
    target.addaddressAreaLl = null;
    target.addaddressAreaDetailEt = null;
    target.addaddressDefulatLl = null;
    target.addaddressOk = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // forwarding listener.
    topbarRightTxtView.setOnClickListener(null);
    topbarRightTxtView = null;
    addaddressAreaLlView.setOnClickListener(null);
    addaddressAreaLlView = null;
    addaddressDefulatLlView.setOnClickListener(null);
    addaddressDefulatLlView = null;
    addaddressOkView.setOnClickListener(null);
    addaddressOkView = null;
  }
}
