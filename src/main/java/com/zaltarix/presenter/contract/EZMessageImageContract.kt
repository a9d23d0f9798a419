/*
 * Declares a view that can show content and set up its views, and a presenter bound to it.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface EZMessageImageContract {

    interface View : BaseView {

        fun showContentView()

        fun initViews()

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
