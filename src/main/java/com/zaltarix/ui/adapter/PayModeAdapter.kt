/*
 * Lists payment modes with their name and a Glide-loaded icon, and marks the row whose payType
 * equals paytype as selected.
 */
package com.zaltarix.ui.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.property.PayModel

/**
 * 支付模式
 */
class PayModeAdapter(data: List<PayModel>) : BaseQuickAdapter<PayModel, BaseViewHolder>(R.layout.item_pay_mode_layout, data) {
    /**
     * Callers set this to the chosen payType. Rows show the change only after they are bound
     * again.
     */
    var paytype = ""
    override fun convert(helper: BaseViewHolder, payModel: PayModel) {
        helper.setText(R.id.payModeName, payModel.payName)
        Glide.with(mContext).load(payModel.payIcon).into(helper.getView<ImageView>(R.id.payModeIcon))
        helper.getView<ImageView>(R.id.payModeSelected).run {
            // isSelected is set on every bind, true or false, so a recycled row drops an earlier
            // selection.
            this.isSelected = paytype == payModel.payType
        }
    }

}
