/*
 * Fills each device or detector cell with the item's name and, when there is a context and an
 * image URL, a cover loaded by Glide with a cross-fade.
 */
package com.zaltarix.ui.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.DeviceAndDetectorsDataBean
import com.zaltarix.utils.SystemUtil

/**
 *
 * 设置情景-设备与探测器适配器（显示图片和信息的）
 */
class DevicesAndDetectorsAdapter(data: MutableList<DeviceAndDetectorsDataBean>?) : BaseQuickAdapter<DeviceAndDetectorsDataBean, BaseViewHolder>(R.layout.item_device_and_detector_icon, data) {

    override fun convert(helper: BaseViewHolder, item: DeviceAndDetectorsDataBean) {
        // The image is set only on this branch; the name is set on both.
        if(null!=mContext && !item.imgUrl.isNullOrEmpty()){
            // The URL is passed to getImageUri together with the two 72f values before Glide loads
            // it.
            val imageUrl = SystemUtil.getImageUri(item.imgUrl,72f,72f)
            //图片
            Glide.with(mContext)
                .load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(helper.getView(R.id.deviceCover))
            //名字
            helper.setText(R.id.deviceName,item.name)
        }else{
            // Empties the cover so a recycled cell does not keep the previous item's image.
            helper.setImageDrawable(R.id.deviceCover,null)
            helper.setText(R.id.deviceName,item.name)
        }
    }

}
