/*
 * Lists media modes by name and checks the row whose mediaModeId matches selectedItem. The caller
 * sets selectedItem and must refresh the adapter for the check marks to move.
 */
package com.zaltarix.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.smart.MediaModeModel

class SelectedFamilyCinemaAdapter(data: MutableList<MediaModeModel>) : BaseQuickAdapter<MediaModeModel, BaseViewHolder>(R.layout.item_house_layout, data) {
    var selectedItem: MediaModeModel? = null
    override fun convert(helper: BaseViewHolder, item: MediaModeModel) {
        helper.setText(R.id.houseNameTv, item.mediaModeName)
        helper.getView<ImageView>(R.id.houseCheck).isSelected = selectedItem?.mediaModeId == item.mediaModeId
    }

}
