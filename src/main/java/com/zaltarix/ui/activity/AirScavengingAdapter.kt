/*
 * Binds exhaust-mode options as text items with a single selection. An item shows as selected when
 * its modeId equals selectedItem's, so matching is by id, not by object. The owner must refresh
 * the adapter after changing selectedItem.
 */
package com.zaltarix.ui.activity

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.smart.AirCommonModel

/**
 * 空调模块 排风模式控制
 */
class AirScavengingAdapter(data: List<AirCommonModel>) : BaseQuickAdapter<AirCommonModel, BaseViewHolder>(R.layout.item_smart_air_condition_scavenging, data) {
    var selectedItem: AirCommonModel? = null //当前选中的模式
    override fun convert(helper: BaseViewHolder, item: AirCommonModel) {
        //选中状态判断
         helper.getView<TextView>(R.id.scavengingText).isSelected= selectedItem?.modeId==item.modeId
        //文本显示
        helper.setText(R.id.scavengingText, item.modeName)
    }
}
