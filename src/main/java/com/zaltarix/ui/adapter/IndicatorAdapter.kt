/*
 * Renders indicator dots whose items are numbers; a dot is selected when its value equals
 * selectedIndicator. The setter does not refresh any view, so a new selection shows only after
 * rows are rebound.
 */
package com.zaltarix.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R

class IndicatorAdapter(data: MutableList<Any>) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_visitor_manger_layou2, data) {

    private  var selectedIndicator: Int = 0

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item that is not a Number throws ClassCastException here, and fractions are
        // truncated, e.g. 2.7 compares as 2.
        convert(holder, (item as Number).toInt())
    }

    protected fun convert(helper: BaseViewHolder, item: Int) {
        helper.getView<View>(R.id.indicator).isSelected = selectedIndicator == item
    }

    fun getSelectedIndicator(): Int {
        return selectedIndicator
    }

    fun setSelectedIndicator(selectedIndicator: Int) {
        this.selectedIndicator = selectedIndicator
    }
}
