/*
 * Binds a presenter to a view that shows content and the details of one parking record.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.parking.ParkingInfoDataRowsBean

/**
 * 停车详情相关
 */
interface ParkingInfoContract {

    interface View : BaseView{
        fun showContentView()
        /**
         * The record is non-null here, so presenters must check for null before calling.
         */
        fun showParkingInfoView(data: ParkingInfoDataRowsBean)
    }

    interface Presenter : BasePresenter<ParkingInfoContract.View>{
        fun getContactData()
    }
}
