/*
 * Renders one car row inside a parking space's nested list: the plate, the creation time, a review
 * badge, a coloured review-status line and an optional review note. checkStatus picks one of three
 * cases, so any value other than "0" or "2" shows as approved.
 */
package com.zaltarix.ui.adapter

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.parking.ParkingCarNoListBean

class ParkingMessageCarAdapter(data: List<ParkingCarNoListBean>?) : BaseQuickAdapter<ParkingCarNoListBean, BaseViewHolder>(R.layout.item_parking_message_car_num_layout, data) {

    override fun convert(helper: BaseViewHolder, car: ParkingCarNoListBean) {
        helper.setText(R.id.itemParkingNumber, car.carNo)
        helper.setText(R.id.parkingTime, car.createTimeStr)

        // Every branch sets both the badge visibility and the status line, so a recycled row
        // cannot keep an earlier car's state. For example, "0" shows the badge "待审核" (pending) in
        // orange.
        when {
            car.checkStatus == "0" -> {
                helper.setVisible(R.id.checkStatusView, true)
                helper.setText(R.id.checkStatusView, "待审核")
                SpanUtils().append("审核状态：")
                    .appendLine("待审核")
                    .setForegroundColor(mContext.resources.getColor(R.color.orange))
                    .create().run {
                        helper.setText(R.id.parkingCheckStatus, this)
                    }
            }

            car.checkStatus == "2" -> {
                helper.setVisible(R.id.checkStatusView, true)
                helper.setText(R.id.checkStatusView, "不通过")
                SpanUtils().append("审核状态：")
                    .appendLine("不通过")
                    .setForegroundColor(mContext.resources.getColor(R.color.red_1))
                    .create().run {
                        helper.setText(R.id.parkingCheckStatus, this)
                    }
            }

            else -> {
                helper.setVisible(R.id.checkStatusView, false)
                SpanUtils().append("审核状态：")
                    .appendLine("通过")
                    .setForegroundColor(mContext.resources.getColor(R.color.color_green))
                    .create().run {
                        helper.setText(R.id.parkingCheckStatus, this)
                    }
            }
        }
        // setGone with false makes the view GONE, so a null or empty note removes the note block
        // from the layout.
        if (ObjectUtils.isEmpty(car.content)) {
            helper.setGone(R.id.checkStatusLayout, false)
        } else {
            helper.setGone(R.id.checkStatusLayout, true)
            helper.setText(R.id.checkStatusDescription, car.content)
        }
    }

}
