/*
 * Binds each bound device to a row that shows its name and an icon that SmartDeviceUtil chooses
 * from the device type.
 */
package com.zaltarix.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.hjl.smart.BaseDeviceBean
import com.zaltarix.utils.SmartDeviceUtil

/**
 * usage: 绑定设备列表的适配器
 */
class RemoteDeviceAdapter(data: List<BaseDeviceBean>?) :BaseQuickAdapter<BaseDeviceBean, BaseViewHolder>(R.layout.item_remote_device_layout, data) {

    override fun convert(baseViewHolder: BaseViewHolder, item: BaseDeviceBean) {
        baseViewHolder.setText(R.id.deviceNmae,item.name)
        baseViewHolder.setImageResource(R.id.deviceImage,
             SmartDeviceUtil.getDeviceIconRes(item.deviceType)
        )
    }
}
