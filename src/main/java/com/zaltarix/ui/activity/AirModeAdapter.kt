/*
 * Binds air conditioner modes into items where several modes can be selected at once. convert
 * marks the icon as selected when the item is in selectedItemModes, sets the name, then loads the
 * selected or normal icon through Glide with a cross-fade. The owner changes selectedItemModes and
 * must refresh the adapter, since convert only runs when an item is bound.
 */
package com.zaltarix.ui.activity

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.smart.AirCommonModel
import com.zaltarix.utils.SystemUtil
import java.util.ArrayList

/**
 * 空调模块adapter
 */
class AirModeAdapter(data: List<AirCommonModel>) : BaseQuickAdapter<AirCommonModel, BaseViewHolder>(R.layout.item_contextual_model, data) {

    /**
     * Membership is tested with contains, so matching depends on AirCommonModel's equals.
     */
    var selectedItemModes:MutableList<AirCommonModel> = ArrayList() //记录选中的空调模式，可多选
    override fun convert(helper: BaseViewHolder, item: AirCommonModel) {
        // This must run before the Glide call, because the icon choice below reads this selected
        // flag back.
        helper.getView<ImageView>(R.id.contextualIcon).isSelected = selectedItemModes.contains(item)
        helper.setText(R.id.contextualName, item.modeName)
        Glide.with(mContext)
                .load(if(helper.getView<ImageView>(R.id.contextualIcon).isSelected) SystemUtil.getImageUri(item.modeIconSelected) else SystemUtil.getImageUri(item.modeIcon))
                //淡入过渡效果
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(helper.getView<ImageView>(R.id.contextualIcon))
    }
}
