/*
 * Lists houses as numbered rows, each showing a 1-based position and the house name.
 */
package com.zaltarix.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.model.Login.HouseModel

class ChoiceDefaultHouseAdapter(data: List<HouseModel>) : BaseQuickAdapter<HouseModel, BaseViewHolder>(R.layout.item_choice_default_house, data) {

    override fun convert(helper: BaseViewHolder, item: HouseModel) {
        // The number comes from indexOf, so the first item shows "1."; an item equal to an earlier
        // one shows that earlier item's number.
        helper.setText(R.id.choiceDefaultHouseNum, mData.indexOf(item).plus(1).toString() + ".")
                .setText(R.id.choiceDefaultHouseName, item.houseName)
    }
}
