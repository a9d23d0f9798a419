/*
 * Lists houses by name and checks the row matching selectedItem by id, seeding that selection from
 * the first default house that gets bound.
 */
package com.zaltarix.ui.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.Login.HouseModel

class SelectedHouseAdapter(data: List<HouseModel>) : BaseQuickAdapter<HouseModel, BaseViewHolder>(R.layout.item_house_layout, data) {
    var selectedItem: HouseModel? = null
    /**
     * Cleared after the first row with isDefault "1" is bound, so later default rows and rebinds
     * never override a selection the caller has set. For example, with houses A (0) and B (1), B
     * starts checked.
     */
    var flag = true
    override fun convert(helper: BaseViewHolder, item: HouseModel) {
        helper.setText(R.id.houseNameTv, item.houseName)
        if (item.isDefault == "1") {
            if (flag){
                flag = false
                selectedItem =item
            }

        }
        helper.getView<ImageView>(R.id.houseCheck).isSelected = selectedItem?.id == item.id
    }

}
