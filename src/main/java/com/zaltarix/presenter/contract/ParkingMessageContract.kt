/*
 * Declares a view for parking messages typed as ParkingInfoDataRowsBean rows, with initial, more,
 * end and refresh-finished callbacks, plus a presenter bound to it.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.parking.ParkingInfoDataRowsBean

/**
 * 停车消息相关
 */
interface ParkingMessageContract {

    interface View : BaseView{
        fun showContentView()
        /**
         * Both row callbacks take nullable lists, so implementations need a null branch.
         */
        fun showParkingMessageView(rows: List<ParkingInfoDataRowsBean>?)
        fun showParkingMessageViewMore(rows: List<ParkingInfoDataRowsBean>?)
        fun showEndParkingMessageView()
        fun finishRefresh(isSuccess: Boolean)
    }

    interface Presenter : BasePresenter<ParkingMessageContract.View>{
        fun getContactData()
    }
}
