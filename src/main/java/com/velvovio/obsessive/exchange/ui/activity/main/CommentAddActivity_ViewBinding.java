/*
 * Binds CommentAddActivity's toolbar, item summary, count, comment input, rating and submit views
 * to its fields, and sends clicks on the submit button to its onClick. Every lookup is required
 * and fails if the id is missing from the given root, so the layout must already be set when the
 * constructor runs. unbind clears each field, detaches the submit listener and can run only once.
 */
package com.velvovio.obsessive.exchange.ui.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaltarix.R;
import com.zaltarix.ui.widgets.CompatToolbar;

public class CommentAddActivity_ViewBinding implements Unbinder {
  private CommentAddActivity target;

  /**
   * Only the submit view has a listener, so it is the only view kept here for unbind.
   */
  private View commaddOkView;

  @UiThread
  public CommentAddActivity_ViewBinding(CommentAddActivity target) {
    // The single-argument form searches the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentAddActivity_ViewBinding(final CommentAddActivity target, View source) {
    this.target = target;

    View view;
    // Each message names the field, so a missing or wrongly typed view raises an error that points
    // at it.
    target.mTopbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbarTitle, "field 'mTopbarTitle'", TextView.class);
    target.topbarRightIv2 = Utils.findRequiredViewAsType(source, R.id.toolbarRightView2, "field 'topbarRightIv2'", ImageView.class);
    target.topbarRightIv1 = Utils.findRequiredViewAsType(source, R.id.toolbarRightView1, "field 'topbarRightIv1'", ImageView.class);
    target.topbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbarRightText, "field 'topbarRightText'", TextView.class);
    // This id comes from the org.devio.takephoto R class, not com.zaltarix.R; it must match the
    // toolbar id used in the activity's layout.
    target.commonToolbar = Utils.findRequiredViewAsType(source, org.devio.takephoto.R.id.toolbar, "field 'commonToolbar'", CompatToolbar.class);
    target.cartChioceImg = Utils.findRequiredViewAsType(source, R.id.cart_chioce_img, "field 'cartChioceImg'", ImageView.class);
    target.itemCartImgIv = Utils.findRequiredViewAsType(source, R.id.item_cart_img_iv, "field 'itemCartImgIv'", ImageView.class);
    target.itemCartTitle = Utils.findRequiredViewAsType(source, R.id.item_cart_title, "field 'itemCartTitle'", TextView.class);
    target.itemCartDecript = Utils.findRequiredViewAsType(source, R.id.item_cart_decript, "field 'itemCartDecript'", TextView.class);
    target.itemCartPrice = Utils.findRequiredViewAsType(source, R.id.item_cart_price, "field 'itemCartPrice'", TextView.class);
    target.itmeCartCountJsTv = Utils.findRequiredViewAsType(source, R.id.itme_cart_count_js_tv, "field 'itmeCartCountJsTv'", TextView.class);
    target.itmeBillComentTv = Utils.findRequiredViewAsType(source, R.id.itme_bill_coment_tv, "field 'itmeBillComentTv'", ImageView.class);
    target.countReduce = Utils.findRequiredViewAsType(source, R.id.count_reduce, "field 'countReduce'", TextView.class);
    target.countShow = Utils.findRequiredViewAsType(source, R.id.count_show, "field 'countShow'", TextView.class);
    target.countAdd = Utils.findRequiredViewAsType(source, R.id.count_add, "field 'countAdd'", TextView.class);
    target.commentInputEt = Utils.findRequiredViewAsType(source, R.id.comment_input_et, "field 'commentInputEt'", EditText.class);
    target.commaddRelPoint = Utils.findRequiredViewAsType(source, R.id.commadd_rel_point, "field 'commaddRelPoint'", RatingBar.class);
    target.commaddDeliverPoint = Utils.findRequiredViewAsType(source, R.id.commadd_deliver_point, "field 'commaddDeliverPoint'", RatingBar.class);
    target.commaddServicePoint = Utils.findRequiredViewAsType(source, R.id.commadd_service_point, "field 'commaddServicePoint'", RatingBar.class);
    // findRequiredView and castView are separate steps here because the same view is both stored
    // in a field and given a click listener.
    view = Utils.findRequiredView(source, R.id.commadd_ok, "field 'commaddOk' and method 'onClick'");
    target.commaddOk = Utils.castView(view, R.id.commadd_ok, "field 'commaddOk'", TextView.class);
    commaddOkView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one's re-enable is
    // posted back to the main thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no arguments, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentAddActivity target = this.target;
    // The target is cleared before the fields, so a second call throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released while the activity object lives on.
    target.mTopbarTitle = null;
    target.topbarRightIv2 = null;
    target.topbarRightIv1 = null;
    target.topbarRightText = null;
    target.commonToolbar = null;
    target.cartChioceImg = null;
    target.itemCartImgIv = null;
    target.itemCartTitle = null;
    target.itemCartDecript = null;
    target.itemCartPrice = null;
    target.itmeCartCountJsTv = null;
    target.itmeBillComentTv = null;
    target.countReduce = null;
    target.countShow = null;
    target.countAdd = null;
    target.commentInputEt = null;
    target.commaddRelPoint = null;
    target.commaddDeliverPoint = null;
    target.commaddServicePoint = null;
    target.commaddOk = null;

    // Removing the listener drops the reference to the activity held by the anonymous listener
    // class.
    commaddOkView.setOnClickListener(null);
    commaddOkView = null;
  }
}
