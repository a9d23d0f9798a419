/*
 * Shows each unit in the shared house-item layout as its unit number followed by "单元", so the
 * number "3" shows as "3单元". A null number shows as "null单元".
 */
package com.zaltarix.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.login.UnitDataBean

class ChooseUnitAdapter(data: List<UnitDataBean>?) : BaseQuickAdapter<UnitDataBean, BaseViewHolder>(R.layout.item_house, data) {
    override fun convert(helper: BaseViewHolder, item: UnitDataBean) {
        helper.setText(R.id.name_tv, item.unitNumber + "单元")
    }


}
