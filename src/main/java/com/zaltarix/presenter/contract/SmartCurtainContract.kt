/*
 * Declares the curtain view and a presenter whose type is bound to this View via BasePresenter.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface SmartCurtainContract {
    interface View : BaseView {
        fun showContentView()

    }

    interface Presenter : BasePresenter<View> {
        fun getContactData()
    }
}
