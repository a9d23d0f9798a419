/*
 * Binds a presenter to a view that shows content and a monthly rent data bean.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.parking.ParkingMonthFeeRentDataBean

/**
 * 月租车缴费相关
 */
interface ParkingRentFeesContact {

    interface View : BaseView{
        fun showContentView()
        /**
         * The bean is nullable, so the view must handle a missing result.
         */
        fun showNeedPayView(dataBean: ParkingMonthFeeRentDataBean?)
    }

    interface Presenter : BasePresenter<ParkingRentFeesContact.View>{
        fun getContactData()
    }
}
