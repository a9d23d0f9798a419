/*
 * Fills every view field of MainDetailAdapter.viewHolder1 from the inflated detail header, and
 * clears them again on unbind. The constructor looks up each resource id under the given root view
 * and stores the typed result in the matching holder field. unbind() may run only once: it drops
 * the holder reference first and then nulls each field, so the holder stops pointing at views that
 * belong to a discarded layout.
 */
package com.velvovio.obsessive.exchange.ui.adpter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velvovio.obsessive.exchange.widgets.WrapContentHeightViewPager;
import com.velvovio.obsessive.exchange.widgets.recylerview.AutoAdjustRecylerView;
import com.zaltarix.R;

public class MainDetailAdapter$viewHolder1_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is non-null from construction until the first unbind(), and
   * unbind() uses that state to detect a second call.
   */
  private MainDetailAdapter.viewHolder1 target;

  /**
   * Each lookup searches the view tree under source by id and casts the view to the given class. A
   * missing id or a view of the wrong type fails here with an error that quotes the description
   * string, rather than leaving a null field to fail later in getView. The order of the lookups
   * has no effect because each one writes a different field.
   */
  @UiThread
  public MainDetailAdapter$viewHolder1_ViewBinding(MainDetailAdapter.viewHolder1 target,
      View source) {
    this.target = target;

    target.itemDetailGoodsName = Utils.findRequiredViewAsType(source, R.id.item_detail_goods_name, "field 'itemDetailGoodsName'", TextView.class);
    target.itemDetailGoodsMarketPrice = Utils.findRequiredViewAsType(source, R.id.item_detail_goods_market_price, "field 'itemDetailGoodsMarketPrice'", TextView.class);
    target.itmeMaindetailSellPrice = Utils.findRequiredViewAsType(source, R.id.itme_maindetail_sell_price, "field 'itmeMaindetailSellPrice'", TextView.class);
    target.sendFree = Utils.findRequiredViewAsType(source, R.id.send_free, "field 'sendFree'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.commDescription = Utils.findRequiredViewAsType(source, R.id.comm_description, "field 'commDescription'", TextView.class);
    target.itemMainDetailCommentCount = Utils.findRequiredViewAsType(source, R.id.item_main_detail_comment_count, "field 'itemMainDetailCommentCount'", TextView.class);
    target.commUserName = Utils.findRequiredViewAsType(source, R.id.comm_user_name, "field 'commUserName'", TextView.class);
    target.commUserHead = Utils.findRequiredViewAsType(source, R.id.comm_user_head, "field 'commUserHead'", ImageView.class);
    target.commUserTime = Utils.findRequiredViewAsType(source, R.id.comm_user_time, "field 'commUserTime'", TextView.class);
    target.commUserContents = Utils.findRequiredViewAsType(source, R.id.comm_user_contents, "field 'commUserContents'", TextView.class);
    // Only plain View methods are needed for this divider, so it is looked up without a type check
    // and kept as a View.
    target.itemMainDetailBottomline = Utils.findRequiredView(source, R.id.item_main_detail_bottomline, "field 'itemMainDetailBottomline'");
    target.itemDianpuLogo = Utils.findRequiredViewAsType(source, R.id.item_dianpu_logo, "field 'itemDianpuLogo'", ImageView.class);
    target.itemDianpuName = Utils.findRequiredViewAsType(source, R.id.item_dianpu_name, "field 'itemDianpuName'", TextView.class);
    target.itemDianpuRatingBar = Utils.findRequiredViewAsType(source, R.id.item_dianpu_ratingBar, "field 'itemDianpuRatingBar'", RatingBar.class);
    target.itemDianpuTotal = Utils.findRequiredViewAsType(source, R.id.item_dianpu_total, "field 'itemDianpuTotal'", TextView.class);
    target.itemDianpuCollectCount = Utils.findRequiredViewAsType(source, R.id.item_dianpu_collect_count, "field 'itemDianpuCollectCount'", TextView.class);
    target.itemDianpuSeetype = Utils.findRequiredViewAsType(source, R.id.item_dianpu_seetype, "field 'itemDianpuSeetype'", TextView.class);
    target.itemDianpu = Utils.findRequiredViewAsType(source, R.id.item_dianpu, "field 'itemDianpu'", TextView.class);
    target.homeType3Recyler = Utils.findRequiredViewAsType(source, R.id.home_type3_recyler, "field 'homeType3Recyler'", AutoAdjustRecylerView.class);
    target.viewPager_ad = Utils.findRequiredViewAsType(source, R.id.viewPager_ad, "field 'viewPager_ad'", WrapContentHeightViewPager.class);
    // layout_comm is also kept as a plain View, while the other containers are cast to their
    // concrete layout classes.
    target.layout_comm = Utils.findRequiredView(source, R.id.layout_comm, "field 'layout_comm'");
    target.maindetail_coment_rl = Utils.findRequiredViewAsType(source, R.id.maindetail_coment_rl, "field 'maindetail_coment_rl'", RelativeLayout.class);
    target.ad_bottom_ll = Utils.findRequiredViewAsType(source, R.id.ad_bottom_ll, "field 'ad_bottom_ll'", LinearLayout.class);
    target.maindetail_commlayout = Utils.findRequiredViewAsType(source, R.id.maindetail_commlayout, "field 'maindetail_commlayout'", LinearLayout.class);
    target.main_detail_dianpulayout = Utils.findRequiredViewAsType(source, R.id.main_detail_dianpulayout, "field 'main_detail_dianpulayout'", LinearLayout.class);
    target.dianpu_bottom_ll = Utils.findRequiredViewAsType(source, R.id.dianpu_bottom_ll, "field 'dianpu_bottom_ll'", LinearLayout.class);
  }

  /**
   * Subclasses overriding this must call super so the holder fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first so the field can be nulled before the holder's own fields are
    // cleared.
    MainDetailAdapter.viewHolder1 target = this.target;
    // A second call finds target already null and throws, so unbinding twice shows up as an error
    // instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the old views and their context be released while the holder object
    // is still referenced.
    target.itemDetailGoodsName = null;
    target.itemDetailGoodsMarketPrice = null;
    target.itmeMaindetailSellPrice = null;
    target.sendFree = null;
    target.ratingBar = null;
    target.commDescription = null;
    target.itemMainDetailCommentCount = null;
    target.commUserName = null;
    target.commUserHead = null;
    target.commUserTime = null;
    target.commUserContents = null;
    target.itemMainDetailBottomline = null;
    target.itemDianpuLogo = null;
    target.itemDianpuName = null;
    target.itemDianpuRatingBar = null;
    target.itemDianpuTotal = null;
    target.itemDianpuCollectCount = null;
    target.itemDianpuSeetype = null;
    target.itemDianpu = null;
    target.homeType3Recyler = null;
    target.viewPager_ad = null;
    target.layout_comm = null;
    target.maindetail_coment_rl = null;
    target.ad_bottom_ll = null;
    target.maindetail_commlayout = null;
    target.main_detail_dianpulayout = null;
    target.dianpu_bottom_ll = null;
  }
}
