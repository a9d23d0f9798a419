/*
 * Renders one card per room, with its title, three child-click targets, a row of small device-type
 * icons and a room image. The icon row is rebuilt on every bind from the room's seven device
 * lists, in a fixed order, and each list adds one icon when its first device has isShowAppTop set.
 * The room image is loaded through Glide as a 40×40 bitmap with a cross-fade, or replaced by the
 * launcher icon when the room has no image URI.
 */
package com.zaltarix.ui.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.smart.RoomApartmentModel
import com.zaltarix.utils.SystemUtil

/**
 * @Description: 房间adapter
 */
class SmartRoomAdapter(data: List<RoomApartmentModel>?) : BaseQuickAdapter<RoomApartmentModel, BaseViewHolder>(R.layout.item_all_card, data) {

    override fun convert(baseViewHolder: BaseViewHolder, item: RoomApartmentModel) {
        baseViewHolder.setText(R.id.card_title, item.roomName)
        // Taps on these three views (all off, all on, room settings) reach the adapter's child
        // click listener, not the item click listener.
        baseViewHolder.addOnClickListener(R.id.closeLightsCL)
        baseViewHolder.addOnClickListener(R.id.openLightsCL)
        baseViewHolder.addOnClickListener(R.id.ivSetting)
        val deviceIconLayout = baseViewHolder.getView<LinearLayout>(R.id.deviceIconLayout)
        // Recycled holders still carry the previous room's icons, so the row is emptied before
        // icons are added again.
        deviceIconLayout.removeAllViews()
        // Only the first device of each list is checked: a light list whose first entry has
        // isShowAppTop false adds no light icon even if later entries have it true. The
        // ObjectUtils check keeps the !! and [0] from running on a null or empty list.
        if (ObjectUtils.isNotEmpty(item.deviceLightModels) && item.deviceLightModels!![0].isShowAppTop) {
            setRoomDeviceImageView(deviceIconLayout, R.drawable.selector_home_item_light)
        }
        if (ObjectUtils.isNotEmpty(item.deviceMediaModels) && item.deviceMediaModels!![0].isShowAppTop) {
            setRoomDeviceImageView(deviceIconLayout, R.drawable.selector_home_item_tv)
        }
        if (ObjectUtils.isNotEmpty(item.deviceCurtainModels) && item.deviceCurtainModels!![0].isShowAppTop) {
            setRoomDeviceImageView(deviceIconLayout, R.drawable.selector_home_item_curtain)
        }
        if (ObjectUtils.isNotEmpty(item.deviceAirModels) && item.deviceAirModels!![0].isShowAppTop) {
            setRoomDeviceImageView(deviceIconLayout, R.drawable.selector_home_item_air)
        }
        if (ObjectUtils.isNotEmpty(item.deviceVentilationModels) && item.deviceVentilationModels!![0].isShowAppTop) {
            setRoomDeviceImageView(deviceIconLayout, R.drawable.selector_home_item_wind)
        }
        if (ObjectUtils.isNotEmpty(item.forwardDeviceModels) && item.forwardDeviceModels!![0].isShowAppTop) {
            setRoomDeviceImageView(deviceIconLayout, R.drawable.selector_home_item_forward)
        }
        if (ObjectUtils.isNotEmpty(item.deviceWaterModels) && item.deviceWaterModels!![0].isShowAppTop) {
            setRoomDeviceImageView(deviceIconLayout, R.drawable.selector_home_item_quality)
        }

        // Cancelling the pending Glide load first stops an earlier room's image from replacing the
        // placeholder when it finishes.
        if (item.roomImageUri == null || item.roomImageUri!!.isEmpty()) {
            Glide.with(mContext).clear(baseViewHolder.getView<ImageView>(R.id.spaceImage))
            baseViewHolder.setImageResource(R.id.spaceImage, R.mipmap.ic_launcher)
        } else {
            Glide.with(mContext).asBitmap().load(SystemUtil.getImageUri(item.roomImageUri, 40f, 40f))
                    .transition(BitmapTransitionOptions.withCrossFade()).into(baseViewHolder.getView(R.id.spaceImage) as ImageView)
        }
    }

    /**
     * Each icon is 24dp square with 5dp margins on every side, so it takes 34dp of row width, and
     * 3dp padding keeps the image inside the oval background.
     */
    private fun setRoomDeviceImageView(deviceIconLayout: LinearLayout, imageRes: Int) {
        val image = ImageView(mContext)
        val layoutParams = LinearLayout.LayoutParams(ConvertUtils.dp2px(24f), ConvertUtils.dp2px(24f))
        layoutParams.setMargins(ConvertUtils.dp2px(5f), ConvertUtils.dp2px(5f),
                ConvertUtils.dp2px(5f), ConvertUtils.dp2px(5f))
        image.layoutParams = layoutParams
        image.setBackgroundResource(R.drawable.shape_corner_oval)
        image.setImageResource(imageRes)
        // Marked selected so that any state-list resource shows its selected state.
        image.isSelected = true
        image.setPadding(ConvertUtils.dp2px(3f), ConvertUtils.dp2px(3f), ConvertUtils.dp2px(3f), ConvertUtils.dp2px(3f))
        deviceIconLayout.addView(image)
    }
}
