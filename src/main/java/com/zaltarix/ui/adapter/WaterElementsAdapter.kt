/*
 * Lists filter elements by name, each with a rounded-corner progress bar set to the element's
 * availablePercentage as a Float; for example 80 becomes 80.0f, and the bar's own maximum decides
 * how full that looks.
 */
package com.zaltarix.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.pad.data.bean.hjl.water.FiltersBean
import com.zaltarix.ui.widgets.roundcornerprogressbar.TextRoundCornerProgressBar

class WaterElementsAdapter(data: List<FiltersBean>)
    : BaseQuickAdapter<FiltersBean, BaseViewHolder>(R.layout.item_water_element, data) {

    override fun convert(helper: BaseViewHolder, item: FiltersBean) {
        helper.setText(R.id.element_name, item.name)
        val progress = helper.getView<TextRoundCornerProgressBar>(R.id.progress)
        progress.progress = item.availablePercentage.toFloat()
    }
}
