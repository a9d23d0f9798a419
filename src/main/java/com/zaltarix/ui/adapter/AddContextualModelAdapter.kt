/*
 * Shows each room entry in the contextual-model edit layout, setting only its room name; this
 * adapter registers no click or long-click views.
 */
package com.zaltarix.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.smart.RoomApartmentModel

class AddContextualModelAdapter(data: List<RoomApartmentModel>?) : BaseQuickAdapter<RoomApartmentModel, BaseViewHolder>(R.layout.item_edit_contextual_model, data) {

    override fun convert(baseViewHolder: BaseViewHolder, item: RoomApartmentModel) {
        baseViewHolder.setText(R.id.contextualName, item.roomName)

    }


}
