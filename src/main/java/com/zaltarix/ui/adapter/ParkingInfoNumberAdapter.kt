/*
 * Binds parking car numbers, showing each car's number, a label for some check statuses, and a
 * delete button only in edit mode. isEdit is shared by all rows, so changing it shows once the
 * list is rebound.
 */
package com.zaltarix.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zaltarix.R
import com.zaltarix.data.bean.parking.ParkingCarNoListBean

class ParkingInfoNumberAdapter(data: List<ParkingCarNoListBean>) :
    BaseQuickAdapter<ParkingCarNoListBean, BaseViewHolder>(R.layout.item_parking_number, data) {

   var isEdit:Boolean = false

    override fun convert(helper: BaseViewHolder, car: ParkingCarNoListBean) {
        helper.setText(R.id.itemParkingNumber,car.carNo)
        // Status "0" and "2" each show their own label. Any other value, including null, hides the
        // label through setVisible(false), which leaves it invisible but still taking space.
        if(car.checkStatus=="0"){
            helper.setVisible(R.id.checkStatusView,true)
            helper.setText(R.id.checkStatusView,"待审核")
        }else if(car.checkStatus=="2"){
            helper.setVisible(R.id.checkStatusView,true)
            helper.setText(R.id.checkStatusView,"不通过")
        }else{
            helper.setVisible(R.id.checkStatusView,false)
        }
        if(isEdit){
            helper.setVisible(R.id.deleteParkingNumber,true)
        }else{
            // setGone with false makes the button GONE, so it takes no room, unlike the invisible
            // status label.
            helper.setGone(R.id.deleteParkingNumber,false)
        }
    }


}
