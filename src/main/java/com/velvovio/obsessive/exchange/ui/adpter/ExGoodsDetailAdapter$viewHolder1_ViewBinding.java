/*
 * Binds the two annotated views of ExGoodsDetailAdapter.viewHolder1 and later releases them. The
 * constructor looks up the gallery pager and its indicator container in the given view, failing if
 * either is missing or has the wrong type. unbind clears both fields and may be called only once.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvovio.obsessive.exchange.widgets.WrapContentHeightViewPager;
import com.zaltarix.R;

public class ExGoodsDetailAdapter$viewHolder1_ViewBinding implements Unbinder {
  private ExGoodsDetailAdapter.viewHolder1 target;

  @UiThread
  public ExGoodsDetailAdapter$viewHolder1_ViewBinding(ExGoodsDetailAdapter.viewHolder1 target,
      View source) {
    this.target = target;

    target.viewPager_ad = Utils.findRequiredViewAsType(source, R.id.viewPager_ad, "field 'viewPager_ad'", WrapContentHeightViewPager.class);
    target.ad_bottom_ll = Utils.findRequiredViewAsType(source, R.id.ad_bottom_ll, "field 'ad_bottom_ll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExGoodsDetailAdapter.viewHolder1 target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager_ad = null;
    target.ad_bottom_ll = null;
  }
}
