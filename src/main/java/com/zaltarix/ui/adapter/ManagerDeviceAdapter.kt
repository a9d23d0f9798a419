/*
 * Lists managed smart devices, showing each device's name and an icon resource that
 * SmartDeviceUtil picks from its deviceType.
 */
package com.zaltarix.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.smart.BaseDeviceModel
import com.zaltarix.utils.SmartDeviceUtil

/**
 * 设备管理适配器
 */
class ManagerDeviceAdapter(data: List<BaseDeviceModel>) :
    BaseQuickAdapter<BaseDeviceModel, BaseViewHolder>(R.layout.item_management_device, data) {

    /**
     * Only the name and the icon are bound; no child clicks are registered for these rows.
     */
    override fun convert(helper: BaseViewHolder, item: BaseDeviceModel) {
        helper.setText(R.id.deviceName, item.deviceName)
        helper.setImageResource(R.id.deviceIcon, SmartDeviceUtil.getDeviceIconRes(item.deviceType))
    }

}
