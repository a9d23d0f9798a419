/*
 * Declares the splash view, which can show content or move on to the home or login activity, and
 * its presenter.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface SplashContract {
    interface View : BaseView {
        fun showContentView()

        fun toNextHomeActivity()

        fun toNextLoginActivity()

    }

    interface Presenter : BasePresenter<View> {
        fun getContactData()
    }
}
