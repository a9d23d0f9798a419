/*
 * Shows one summary row per month, with paid and unpaid item counts suffixed "项", and a detail
 * button.
 */
package com.zaltarix.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.property.HouseBillModel

class HouseBillAdapter(data: MutableList<HouseBillModel>) : BaseQuickAdapter<HouseBillModel, BaseViewHolder>(R.layout.item_house_bill_layout, data) {

    override fun convert(baseViewHolder: BaseViewHolder, houseBillModelSection: HouseBillModel) {


        baseViewHolder.setText(R.id.payCount, houseBillModelSection.payCount.toString() + "项")
        baseViewHolder.setText(R.id.notPayCount, houseBillModelSection.notPayCount.toString() + "项")
        baseViewHolder.setText(R.id.houseBillHeader, houseBillModelSection.monthString)
        // Registers payDetail for child clicks, so taps reach the adapter's item-child click
        // listener instead of the row click.
        baseViewHolder.addOnClickListener(R.id.payDetail)
    }
}
