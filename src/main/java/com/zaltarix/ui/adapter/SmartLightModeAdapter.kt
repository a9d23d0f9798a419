/*
 * Binds each light mode to a DrawableCenterTextView that shows the mode's name with a 30×30 icon
 * from Glide drawn above the text. The selectedLightModesModel field decides, by modeId match,
 * which item looks selected and whether its selected or plain image URL is loaded, so callers must
 * refresh the list after changing it. The view's tag holds its Glide target so a recycled view can
 * drop its old request.
 */
package com.zaltarix.ui.adapter

import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.smart.LightModesModel
import com.zaltarix.ui.widgets.DrawableCenterTextView
import com.zaltarix.utils.SystemUtil

class SmartLightModeAdapter(data: List<LightModesModel>?) : BaseQuickAdapter<LightModesModel, BaseViewHolder>(R.layout.item_mode, data) {
    /**
     * Null marks nothing selected, except that an item whose modeId is itself null still matches,
     * since the comparison becomes null == null.
     */
    var selectedLightModesModel: LightModesModel? = null
    override fun convert(baseViewHolder: BaseViewHolder, item: LightModesModel) {
        val deviceTextView = baseViewHolder.getView<DrawableCenterTextView>(R.id.modeName)
        deviceTextView.text = item.modeName
        deviceTextView.isSelected = selectedLightModesModel?.modeId == item.modeId
        (deviceTextView.tag as? SimpleTarget<*>)?.let { Glide.with(mContext).clear(it) }
        deviceTextView.tag = Glide.with(mContext)
            .load(SystemUtil.getImageUri(if (deviceTextView.isSelected) item.imgUrlSelect else item.imgUrl, 30f, 30f))
            .into(object : SimpleTarget<Drawable?>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable?>?) {
                    setDrawableTopImage(deviceTextView, resource)
                }
            })
    }

    private fun setDrawableTopImage(deviceTextView: DrawableCenterTextView?, drawable: Drawable) {
        // Bounds are set by hand because setCompoundDrawables draws with the drawable's current
        // bounds.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        deviceTextView?.setCompoundDrawables(null, drawable, null, null)
    }
}
