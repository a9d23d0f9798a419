/*
 * Declares a view whose only callback is showContentView, plus a presenter typed to that view.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface ScanContract {

    interface View : BaseView{
        fun showContentView()
    }

    interface Presenter : BasePresenter<ScanContract.View>{
        fun getContactData()
    }
}
