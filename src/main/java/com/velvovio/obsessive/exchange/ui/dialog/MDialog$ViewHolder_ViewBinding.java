/*
 * Binds each view field of MDialog.ViewHolder to the view with the matching id inside a source
 * view, and clears those fields again on unbind. The constructor looks up all eleven views through
 * ButterKnife's required lookup, so a missing id or wrong widget type fails at bind time rather
 * than later. unbind nulls the same eleven fields and can succeed only once per binding object,
 * because it drops its target reference first and throws on any later call.
 */
package com.velvovio.obsessive.exchange.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaltarix.R;

public class MDialog$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null here is the marker that the bindings were already
   * cleared.
   */
  private MDialog.ViewHolder target;

  @UiThread
  public MDialog$ViewHolder_ViewBinding(MDialog.ViewHolder target, View source) {
    this.target = target;

    target.dialogGoodsNameTv = Utils.findRequiredViewAsType(source, R.id.dialog_goods_name_tv, "field 'dialogGoodsNameTv'", TextView.class);
    target.dialogGoodsSellpriceTv = Utils.findRequiredViewAsType(source, R.id.dialog_goods_sellprice_tv, "field 'dialogGoodsSellpriceTv'", TextView.class);
    target.dialogGoodsMaketpriceTv = Utils.findRequiredViewAsType(source, R.id.dialog_goods_maketprice_tv, "field 'dialogGoodsMaketpriceTv'", TextView.class);
    target.dialogGoodsStockTv = Utils.findRequiredViewAsType(source, R.id.dialog_goods_stock_tv, "field 'dialogGoodsStockTv'", TextView.class);
    target.countReduce = Utils.findRequiredViewAsType(source, R.id.count_reduce, "field 'countReduce'", TextView.class);
    target.countShow = Utils.findRequiredViewAsType(source, R.id.count_show, "field 'countShow'", TextView.class);
    target.countAdd = Utils.findRequiredViewAsType(source, R.id.count_add, "field 'countAdd'", TextView.class);
    target.dialogGoodsNogoodsNote = Utils.findRequiredViewAsType(source, R.id.dialog_goods_nogoods_note, "field 'dialogGoodsNogoodsNote'", TextView.class);
    target.dialogGoodsSelectBt = Utils.findRequiredViewAsType(source, R.id.dialog_goods_select_bt, "field 'dialogGoodsSelectBt'", TextView.class);
    target.dialogGoodsRootLl = Utils.findRequiredViewAsType(source, R.id.goods_select_root_ll, "field 'dialogGoodsRootLl'", LinearLayout.class);
    // This field is bound to the id dialog_goods_name_iv, while its name differs from that id.
    target.dialogGoodsIv = Utils.findRequiredViewAsType(source, R.id.dialog_goods_name_iv, "field 'dialogGoodsIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MDialog.ViewHolder target = this.target;
    // A second unbind reaches this check with a null target and throws instead of touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer owns the
    // holder even if clearing is interrupted.
    this.target = null;

    target.dialogGoodsNameTv = null;
    target.dialogGoodsSellpriceTv = null;
    target.dialogGoodsMaketpriceTv = null;
    target.dialogGoodsStockTv = null;
    target.countReduce = null;
    target.countShow = null;
    target.countAdd = null;
    target.dialogGoodsNogoodsNote = null;
    target.dialogGoodsSelectBt = null;
    target.dialogGoodsRootLl = null;
    target.dialogGoodsIv = null;
  }
}
