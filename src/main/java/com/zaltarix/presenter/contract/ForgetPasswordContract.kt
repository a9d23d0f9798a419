/*
 * Lets a presenter move a view from content to a sent-verification state, on to a second step, or
 * close it.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface ForgetPasswordContract {

    interface View : BaseView {

        fun showContentView()

        fun sendVerificationView()

        fun showForgetPasswordTwoView()

        fun finishView()

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
