/*
 * Looks up the toolbar title TextView of a BrandAzActivity by its id and stores it in the
 * activity's field. unbind clears that field again.
 */
package com.velvovio.obsessive.exchange.ui.activity.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltarix.R;

public class BrandAzActivity_ViewBinding implements Unbinder {
  private BrandAzActivity target;

  @UiThread
  public BrandAzActivity_ViewBinding(BrandAzActivity target) {
    // With no source view given, the window's decor view is used as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandAzActivity_ViewBinding(BrandAzActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title1, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandAzActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
  }
}
