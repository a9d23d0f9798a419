/*
 * Shows each air reading as its category over a value, with an optional icon above. One flag
 * chooses indoor or outdoor values for all rows.
 */
package com.zaltarix.ui.adapter

import android.graphics.drawable.Drawable

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.AirGradeModel
import com.zaltarix.ui.widgets.DrawableCenterTextView

class SmartEnvironmentModeAdapter(data: MutableList<AirGradeModel>?) : BaseQuickAdapter<AirGradeModel, BaseViewHolder>(R.layout.item_env, data) {

    /**
     * 0 shows inValue and any other number shows outValue. Changing it needs an adapter refresh to
     * take effect.
     */
    var showValueTpye = 0

    override fun convert(baseViewHolder: BaseViewHolder, item: AirGradeModel) {
        val deviceTextView = baseViewHolder.getView<DrawableCenterTextView>(R.id.envData)
        if (showValueTpye == 0) {
            // For example, category "PM2.5" with inValue "35" shows "PM2.5\n35" across two lines.
            deviceTextView.text = item.category + "\n" + item.inValue
        } else {
            deviceTextView.text = item.category + "\n" + item.outValue

        }
        // imgUrl is used as a drawable resource id, not a URL; null clears the icon for
        // this row.
        setDrawableTopImage(deviceTextView, item.imgUrl)
    }

    private fun setDrawableTopImage(deviceTextView: DrawableCenterTextView, imageRes: Int?) {
        // Rows are recycled, so without this clear a row with no icon would keep the drawable of
        // the row bound before it.
        if (imageRes == null) return deviceTextView.setCompoundDrawables(null, null, null, null)
        val drawable: Drawable = mContext.resources.getDrawable(imageRes)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        deviceTextView.setCompoundDrawables(null, drawable, null, null)
    }

}
