/*
 * Wires CartJsActivity to its layout: it looks up the title and list views by id, stores them in
 * the activity's fields, and sets a debounced click listener on the confirm button that calls
 * Onclick. unbind reverses this, and calling it a second time throws.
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

public class CartJsActivity_ViewBinding implements Unbinder {
  private CartJsActivity target;

  /**
   * Holds the confirm button so that unbind can remove its listener.
   */
  private View view2131296511;

  @UiThread
  public CartJsActivity_ViewBinding(CartJsActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartJsActivity_ViewBinding(final CartJsActivity target, View source) {
    this.target = target;

    View view;
    target.topbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'topbarTitle'", TextView.class);
    target.fragmentCartList = Utils.findRequiredViewAsType(source, R.id.fragment_cart_list, "field 'fragmentCartList'", XListView.class);
    view = Utils.findRequiredView(source, R.id.cartjs_go_ok, "method 'Onclick'");
    view2131296511 = view;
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
    CartJsActivity target = this.target;
    // Clearing target on the first unbind is what makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbarTitle = null;
    target.fragmentCartList = null;

    view2131296511.setOnClickListener(null);
    view2131296511 = null;
  }
}
