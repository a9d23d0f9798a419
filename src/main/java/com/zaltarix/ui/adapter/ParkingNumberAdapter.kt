/*
 * Binds monthly-rent parking spaces. Each row shows the lease period, the space number, and one
 * inflated child view per car with a review badge. The car container is cleared and refilled on
 * every bind. Clicks on parkingInfoLayout are registered through addOnClickListener, so the
 * adapter's item-child click listener receives them.
 */
package com.zaltarix.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.parking.ParkingInfoDataRowsBean

class ParkingNumberAdapter(data: List<ParkingInfoDataRowsBean>?) : BaseQuickAdapter<ParkingInfoDataRowsBean, BaseViewHolder>(R.layout.item_monthly_rent_parking_layout, data) {
    override fun convert(helper: BaseViewHolder, item: ParkingInfoDataRowsBean) {
        // information must be non-null. Only a positive expireTime adds the orange "(还有N天过期)"
        // line, where N is the number of days left. For example, 5 appends "(还有5天过期)", while null
        // or 0 shows only the plain period.
        if (item.information!!.expireTime!=null && item.information!!.expireTime!! > 0) {
            item.information!!.expireTime!!.run {
                SpanUtils().append("租赁时间: ${item.information!!.startTime} ~ ${item.information!!.endTime}")
                    .appendLine("(还有${this}天过期)")
                    .setForegroundColor(mContext.resources.getColor(R.color.orange))
                    .create().run {
                        helper.setText(R.id.parkingRenewTime, this)
                    }
            }
        } else {
            helper.setText(R.id.parkingRenewTime,"租赁时间: ${item.information!!.startTime} ~ ${item.information!!.endTime}")
        }
        helper.setText(R.id.parkingNumber,"车位号: ${item.parkingNumber}")
            .addOnClickListener(R.id.parkingInfoLayout)
        // The container is emptied before controlParkingView adds views, because rows are
        // recycled; without this, cars from earlier binds would pile up.
        helper.getView<LinearLayout>(R.id.parkingNumberLayout).removeAllViews()
        controlParkingView(item, helper)
    }

    /**
     * 循环遍历 车辆View
     */
    private fun controlParkingView(item: ParkingInfoDataRowsBean, helper: BaseViewHolder) {
        // parkingCarNoList must be non-null, and an empty list leaves the container empty. Each
        // car inflates a new item_parking_number view with no parent and adds it in list order.
        item.parkingCarNoList!!.forEach { _car ->
            LayoutInflater.from(mContext).inflate(R.layout.item_parking_number, null).run {
                this.findViewById<TextView>(R.id.itemParkingNumber).run {
                    this.text = _car.carNo
                }

                // This uses the same mapping as the badge in ParkingMessageCarAdapter: "0" is
                // pending, "2" is rejected, and anything else hides the badge. Each view is newly
                // inflated, so only visibility and text need setting.
                if (_car.checkStatus=="0") {
                    this.findViewById<TextView>(R.id.checkStatusView).run {
                        this.visibility = View.VISIBLE
                    }
                    this.findViewById<TextView>(R.id.checkStatusView).run {
                        this.text = "待审核"
                    }
                } else if (_car.checkStatus=="2") {
                    this.findViewById<TextView>(R.id.checkStatusView).run {
                        this.visibility = View.VISIBLE
                    }
                    this.findViewById<TextView>(R.id.checkStatusView).run {
                        this.text = "不通过"
                    }
                } else {
                    this.findViewById<TextView>(R.id.checkStatusView).run {
                        this.visibility = View.GONE
                    }
                }
                helper.getView<LinearLayout>(R.id.parkingNumberLayout).addView(this)
            }
        }
    }


}
