/*
 * Declares a view for ParkingInfoDataRowsBean rows, with callbacks for an initial list, additional
 * rows, an end state and refresh completion, plus a presenter bound to it.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.parking.ParkingInfoDataRowsBean

/**
 * 停车缴费相关
 */
interface ParkingAddResidueContract {

    interface View : BaseView{
        fun showContentView()
        /**
         * Both list callbacks accept null, so implementations must treat a null list separately
         * from an empty one.
         */
        fun showParkingListView(rows: List<ParkingInfoDataRowsBean>?)
        fun showParkingListViewMore(rows: List<ParkingInfoDataRowsBean>?)
        fun showEndParkingView()
        fun finishRefresh(isSuccess: Boolean)
    }

    interface Presenter : BasePresenter<ParkingAddResidueContract.View>{
        fun getContactData()
    }
}
