/*
 * Lists the user's rooms, showing each room's name and location.
 */
package com.zaltarix.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.login.RoomInfoBean

/**
 *
 * 房屋列表
 *
 */
class HousingMangementAdapter(data: MutableList<RoomInfoBean>?) : BaseQuickAdapter<RoomInfoBean, BaseViewHolder>(R.layout.item_house_mangement, data) {


    override fun convert(helper: BaseViewHolder, item: RoomInfoBean) {
        helper.setText(R.id.houseName,item.roomName)
            .setText(R.id.houseAddress,item.location)
    }
}
