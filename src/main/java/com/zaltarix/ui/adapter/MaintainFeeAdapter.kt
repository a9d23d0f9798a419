/*
 * Shows one fee line per OperatChargeListBean with its name, the unit price and count joined as
 * text, and the money amount.
 */
package com.zaltarix.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.property.OperatChargeListBean

class MaintainFeeAdapter(data: MutableList<OperatChargeListBean>) : BaseQuickAdapter<OperatChargeListBean, BaseViewHolder>(R.layout.item_maintain_fee_layout, data) {
    override fun convert(helper: BaseViewHolder, item: OperatChargeListBean) {
        // The product is not computed: unitMoney 5 and count 3 display as "￥ 5 * 3", and the money
        // field is shown as supplied.
        helper.setText(R.id.feeName, item.serveItemName)
            .setText(R.id.feeNum, "￥ ${item.unitMoney} * ${item.count}")
            .setText(R.id.feeMoney, "￥ " + item.money)
    }

}
