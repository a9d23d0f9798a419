/*
 * Binds a presenter to a view that shows content, moves on with a phone number, or finishes.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

/**
 * 注册相关
 */
interface RegisterContract {

    interface View : BaseView {
        fun showContentView()
        /**
         * The phone number is non-null, so presenters must supply one.
         */
        fun navigatorToNext(phoneNumber: String)
        fun finishView()
    }

    interface Presenter : BasePresenter<RegisterContract.View> {
        fun getContactData()
    }
}
