/*
 * Binds wind-speed options with a single selection. convert marks the whole item layout as
 * selected when its modeId matches selectedItem's, sets the name, and loads the selected or normal
 * icon through Glide with a cross-fade.
 */
package com.zaltarix.ui.activity

import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.smart.AirCommonModel
import com.zaltarix.utils.SystemUtil

/**
 * 空调模块 风速控制
 */
class AirWindAdapter(data: List<AirCommonModel>) : BaseQuickAdapter<AirCommonModel, BaseViewHolder>(R.layout.item_smart_air_condition_wind, data) {
    /**
     * Compared by modeId in convert, so a different instance with the same id still counts as
     * selected. The owner must refresh the adapter after changing it.
     */
    var selectedItem: AirCommonModel? = null //当前选中的模式
    override fun convert(helper: BaseViewHolder, item: AirCommonModel) {
        //选中状态判断
        helper.getView<LinearLayout>(R.id.itemWindLayout).isSelected = selectedItem?.modeId == item.modeId
        //文本显示
        helper.setText(R.id.windName, item.modeName)
        //图标显示
        Glide.with(mContext)
                .load(if (helper.getView<LinearLayout>(R.id.itemWindLayout).isSelected) SystemUtil.getImageUri(item.modeIconSelected) else SystemUtil.getImageUri(item.modeIcon))
                //淡入过渡效果
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(helper.getView<ImageView>(R.id.windIcon))
    }
}
