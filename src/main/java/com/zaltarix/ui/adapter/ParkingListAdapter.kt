/*
 * Binds parking space rows, showing each row's parking number after a fixed label; the list may be
 * null.
 */
package com.zaltarix.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.parking.ParkingInfoDataRowsBean

class ParkingListAdapter(data: List<ParkingInfoDataRowsBean>?) :
    BaseQuickAdapter<ParkingInfoDataRowsBean, BaseViewHolder>(R.layout.item_carport_layout, data) {

    override fun convert(helper: BaseViewHolder, item: ParkingInfoDataRowsBean) {
        // The string template prints any value, so a null parkingNumber shows as the text null
        // after the label.
        helper.setText(
            R.id.carportNumber, "车位号：${item.parkingNumber}"
        )
    }
}
