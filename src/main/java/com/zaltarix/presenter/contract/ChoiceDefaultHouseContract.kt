/*
 * Pairs a presenter with a view that shows content or navigates to the home screen.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface ChoiceDefaultHouseContract {

    interface View : BaseView {

        fun showContentView()

        fun navigatorToHomeActivity()

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
