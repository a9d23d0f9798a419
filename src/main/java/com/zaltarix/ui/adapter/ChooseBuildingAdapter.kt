/*
 * Shows each building in the shared house-item layout as its location followed directly by its
 * building number, with no separator.
 */
package com.zaltarix.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.login.BuildingDataBean

class ChooseBuildingAdapter(data: List<BuildingDataBean>?) : BaseQuickAdapter<BuildingDataBean, BaseViewHolder>(R.layout.item_house, data) {
    override fun convert(helper: BaseViewHolder, item: BuildingDataBean) {
        // Both fields must be non-null, because a null in either throws when the row binds.
        helper.setText(R.id.name_tv, item.location!!+item.buildingNumber!!)
    }
}
