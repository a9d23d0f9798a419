/*
 * Declares the view and presenter interfaces for short parking fees, with the presenter typed to
 * this View through BasePresenter.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.parking.ShortParkingDataBean

interface ShortParkingFeesContract{
    interface View : BaseView {
        fun showContentView()
        fun showAddressPickerView()
        /**
         * Implementations must accept a null data bean.
         */
        fun showChargeView(data: ShortParkingDataBean?)
    }

    interface Presenter : BasePresenter<View> {
        fun getContactData()
    }
}
