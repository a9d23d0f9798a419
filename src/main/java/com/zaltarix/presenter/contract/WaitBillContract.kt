/*
 * Declares the pending bill view and its presenter.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.model.property.WaitBillModel

interface WaitBillContract {
    interface View : BaseView {
        fun showContentView()


        /**
         * Takes a concrete ArrayList rather than a List, so callers must pass that type.
         */
        fun showWaitBillView(waitBillBeans: ArrayList<WaitBillModel>)

    }

    interface Presenter : BasePresenter<View> {
        fun getContactData()
    }
}
