/*
 * Shows a bill list that mixes four row kinds, where each WaitBillModel's item type picks the
 * layout registered in init. Year and header rows show only the description, order rows show
 * description, expense and overdue amount with a selection mark, and subtotal rows show sumTotal.
 */
package com.zaltarix.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.property.WaitBillModel

class WaitBillAdapter(data: List<WaitBillModel>) : BaseMultiItemQuickAdapter<WaitBillModel, BaseViewHolder>(data) {

    /**
     * Every item type the data can carry needs a layout registered here before its rows are bound.
     */
    init {
        addItemType(WaitBillModel.YEAR, R.layout.item_property_bill_year)
        addItemType(WaitBillModel.HEADER, R.layout.item_property_bill_header)
        addItemType(WaitBillModel.ORDER, R.layout.item_property_bill)
        addItemType(WaitBillModel.SUBTOTAL, R.layout.item_property_bill_summarize)
    }

    override fun convert(helper: BaseViewHolder, item: WaitBillModel) {
        when (helper.itemViewType) {
            WaitBillModel.YEAR,
            WaitBillModel.HEADER -> {
                helper.setText(R.id.propertyBillHeader, item.description)
            }
            // Money fields are prefixed with the yuan sign as they stand, so an expense of 120.5
            // shows as ￥120.5 with no rounding.
            WaitBillModel.ORDER -> {
                helper.setText(R.id.propertyBillDescription, item.description)
                    .setText(R.id.propertyBillExpense, "￥" + item.expense)
                    .setText(R.id.propertyOverdue, "￥" + item.overdue)
                val view = helper.getView<ImageView>(R.id.propertyBillSelected)
                view.isSelected = item.isSelected
            }
            WaitBillModel.SUBTOTAL -> {
                helper.setText(R.id.subTotal, "￥" + item.sumTotal.toString())
            }
        }
        // The selection click id is added for every row type, not only order rows.
        helper.addOnClickListener(R.id.propertyBillSelected)
    }
}
