/*
 * Binds a presenter to a view that shows content, either with no data or with a list of
 * ParkingChargeFragment.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.ui.fragment.ParkingChargeFragment

/**
 * 停车缴费相关
 */
interface ParkingChargesContract {

    interface View : BaseView{
        fun showContentView()
        /**
         * Overloads the no-argument showContentView, so every implementation must provide both
         * forms.
         */
        fun showContentView(baseFragments: List<ParkingChargeFragment>)
    }

    interface Presenter : BasePresenter<ParkingChargesContract.View>{
        fun getContactData()
    }
}
