/*
 * Lists relationship types by typeName and marks as checked the row whose id equals that of
 * selectedItem.
 */
package com.zaltarix.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.message.FamilyShipDataBean

/**
 *
 * 家庭关系Adapter
 */
class FamilyShipAdapter(data: MutableList<FamilyShipDataBean>?) : BaseQuickAdapter<FamilyShipDataBean, BaseViewHolder>(R.layout.item_family_ship_layout, data) {

    var selectedItem :FamilyShipDataBean? = null

    override fun convert(helper: BaseViewHolder, item: FamilyShipDataBean) {
        helper.setText(R.id.familyShip,item.typeName)
        // With no selectedItem the left side is null, so only an item whose id is also null would
        // be checked.
        helper.getView<ImageView>(R.id.familyCheck).isSelected = selectedItem?.id == item.id
    }

}
