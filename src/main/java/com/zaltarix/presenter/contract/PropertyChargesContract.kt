/*
 * Binds a presenter to a view that shows content, either with no data or with a list of
 * PropertyChargeFragment.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.ui.fragment.PropertyChargeFragment

/**
 * 物业缴费相关
 */
interface PropertyChargesContract {

    interface View : BaseView {
        fun showContentView()
        /**
         * Overloads the no-argument showContentView, so each implementation must provide both
         * forms.
         */
        fun showContentView(baseFragments: List<PropertyChargeFragment>)
    }

    interface Presenter : BasePresenter<PropertyChargesContract.View> {
        fun getContactData()
    }
}
