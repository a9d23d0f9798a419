/*
 * Lists curtain devices by name and marks the row whose deviceId matches the selected model by
 * setting the text view's selected state, which the layout can style.
 */
package com.zaltarix.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.smart.DeviceCurtainModel

class SmartCurtainDeviceAdapter(data: MutableList<DeviceCurtainModel>?) : BaseQuickAdapter<DeviceCurtainModel, BaseViewHolder>(R.layout.item_smart_curtain_layout, data) {

    /**
     * The caller sets this. The adapter does not refresh itself, so a notify call is needed after
     * changing it.
     */
    var selectedDeviceCurtainModel: DeviceCurtainModel? = null

    override fun convert(baseViewHolder: BaseViewHolder, item: DeviceCurtainModel) {
        val deviceTextView = baseViewHolder.getView<TextView>(R.id.curtainName)
        deviceTextView.text = item.deviceName
        deviceTextView.isSelected = selectedDeviceCurtainModel?.deviceId == item.deviceId
    }

}
