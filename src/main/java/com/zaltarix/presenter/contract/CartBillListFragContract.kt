/*
 * Defines a view with one display call and a presenter typed to that view by BasePresenter.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface CartBillListFragContract {

    interface View : BaseView {

        fun showContentView()

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
