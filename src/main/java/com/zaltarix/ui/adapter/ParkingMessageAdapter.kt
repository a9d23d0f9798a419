/*
 * Binds a list of parking spaces: each row shows its space number ("车位号：", space number) and holds
 * a nested RecyclerView in which ParkingMessageCarAdapter renders that space's cars.
 */
package com.zaltarix.ui.adapter

import android.support.v7.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.parking.ParkingInfoDataRowsBean
import com.zaltarix.ui.adapter.recyclerViewComponent.manger.FullyLinearLayoutManager

class ParkingMessageAdapter(data: List<ParkingInfoDataRowsBean>?) : BaseQuickAdapter<ParkingInfoDataRowsBean, BaseViewHolder>(R.layout.item_parking_message_layout, data) {
    override fun convert(helper: BaseViewHolder, item: ParkingInfoDataRowsBean) {
        helper.setText(R.id.parkingLocation,"车位号：${item.parkingNumber}")

        // A new layout manager and nested adapter are set on every bind, so a recycled row never
        // keeps the previous space's car list.
        helper.getView<RecyclerView>(R.id.parkingCarListLayout).run {
            this.layoutManager= FullyLinearLayoutManager(mContext)
            this.adapter=ParkingMessageCarAdapter(item.parkingCarNoList)
        }
    }

}
