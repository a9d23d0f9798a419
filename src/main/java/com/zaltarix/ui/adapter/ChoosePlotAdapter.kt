/*
 * Shows each community by its name in the house-item layout, the same layout used by the building,
 * unit and floor pickers in this package.
 */
package com.zaltarix.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.login.CommunityDataBean

class ChoosePlotAdapter(data: List<CommunityDataBean>?) : BaseQuickAdapter<CommunityDataBean, BaseViewHolder>(R.layout.item_house, data) {
    override fun convert(helper: BaseViewHolder, item: CommunityDataBean) {
        helper.setText(R.id.name_tv, item.communityName)
    }
}
