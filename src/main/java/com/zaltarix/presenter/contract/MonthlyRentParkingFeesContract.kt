/*
 * Declares a view for ParkingInfoDataRowsBean rows, with callbacks for an initial set, additional
 * rows, an end state and refresh completion, plus a presenter bound to it.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.parking.ParkingInfoDataRowsBean

/**
 * 月租车费相关
 */
interface MonthlyRentParkingFeesContract {

    interface View : BaseView{
        fun showContentView()
        /**
         * Both row callbacks accept a null list, so each implementation needs a null branch.
         */
        fun showParkingNumberView(rows: List<ParkingInfoDataRowsBean>?)
        fun showParkingNumberViewMore(rows: List<ParkingInfoDataRowsBean>?)
        fun showEndParkingView()
        fun finishRefresh(isSuccess: Boolean)
    }

    interface Presenter : BasePresenter<MonthlyRentParkingFeesContract.View>{
        fun getContactData()
    }
}
