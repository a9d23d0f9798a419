/*
 * Looks up CommentActivity's title TextView by ID, stores it in the activity's field, and clears
 * that field on unbind; the one-argument constructor searches the window decor view, so the
 * content view must already be set.
 */
package com.velvovio.obsessive.exchange.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltarix.R;

/**
 * ButterKnife binding for CommentActivity.
 */
public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target, View source) {
    this.target = target;

    target.mTopbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mTopbarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    // Only one unbind is allowed; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopbarTitle = null;
  }
}
