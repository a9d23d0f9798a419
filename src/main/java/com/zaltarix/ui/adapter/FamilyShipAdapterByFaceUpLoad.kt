/*
 * Lists family entries for a choice, showing the relation or, when it is missing, the user name,
 * and checks the row whose id matches selectedItem.
 */
package com.zaltarix.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.message.ApplyProprietorFamilyBean

/**
 *
 * 脸上按后提交审核的 家庭关系
 */
class FamilyShipAdapterByFaceUpLoad(data: List<ApplyProprietorFamilyBean>) : BaseQuickAdapter<ApplyProprietorFamilyBean, BaseViewHolder>(R.layout.item_family_ship_layout, data) {

    var selectedItem :ApplyProprietorFamilyBean? = null

    override fun convert(helper: BaseViewHolder, item: ApplyProprietorFamilyBean) {
        // A null or empty familyShip falls back to userName.
        helper.setText(R.id.familyShip,if(item.familyShip.isNullOrEmpty())item.userName else item.familyShip)
        // Matches on id, so a different object with the same id counts as selected.
        helper.getView<ImageView>(R.id.familyCheck).isSelected = selectedItem?.id == item.id
    }

}
