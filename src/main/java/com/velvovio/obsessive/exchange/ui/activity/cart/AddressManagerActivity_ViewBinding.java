/*
 * Connects AddressManagerActivity's list, title and right-text fields to their views, and forwards
 * debounced clicks on the add control to onclick. Only the add view is kept, since its listener is
 * the one unbind must remove. unbind may run once; a second call throws.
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
import com.zy.view.XListView;

public class AddressManagerActivity_ViewBinding implements Unbinder {
  private AddressManagerActivity target;

  private View addressnamagerAddView;

  @UiThread
  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view type differs, so the layout must contain
    // all three views.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.bank_list, "field 'mListView'", XListView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'toolbarRightText'", TextView.class);
    // The add control is bound only for its click method, so the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.addressnamager_add, "method 'onclick'");
    addressnamagerAddView = view;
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
    AddressManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.toolbarTitle = null;
    target.toolbarRightText = null;

    // Detaching the listener drops its reference to the activity before the held view is released.
    addressnamagerAddView.setOnClickListener(null);
    addressnamagerAddView = null;
  }
}
