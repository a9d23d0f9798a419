/*
 * Declares the visitor face upload view and a presenter bound to that View.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface VistorFaceUpLoadContract {
    interface View : BaseView {
        fun showContentView()

    }

    interface Presenter : BasePresenter<View> {
        fun getContactData()
    }
}
