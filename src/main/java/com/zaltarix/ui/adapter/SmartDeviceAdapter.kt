/*
 * Shows each smart device as its name with an icon above it. SmartDeviceUtil picks the icon
 * resource from the device type.
 */
package com.zaltarix.ui.adapter

import android.graphics.drawable.Drawable

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.smart.BaseDeviceModel
import com.zaltarix.ui.widgets.DrawableCenterTextView
import com.zaltarix.utils.SmartDeviceUtil

class SmartDeviceAdapter(data: List<BaseDeviceModel>?) : BaseQuickAdapter<BaseDeviceModel, BaseViewHolder>(R.layout.item_device, data) {
    override fun convert(baseViewHolder: BaseViewHolder, item: BaseDeviceModel) {
        val deviceTextView = baseViewHolder.getView<DrawableCenterTextView>(R.id.deviceName)
        deviceTextView.text = item.deviceName
        // The icon is placed in the top slot, so it appears above the name.
        setDrawableTopImage(deviceTextView, SmartDeviceUtil.getDeviceIconRes(item.deviceType))
    }

    private fun setDrawableTopImage(deviceTextView: DrawableCenterTextView, imageRes: Int) {
        val drawable: Drawable = mContext.resources.getDrawable(imageRes)
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds are first set
        // to its minimum size. Without them the icon would not show.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        deviceTextView.setCompoundDrawables(null, drawable, null, null)
    }

}
