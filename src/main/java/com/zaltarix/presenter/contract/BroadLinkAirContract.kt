/*
 * Declares only a content-showing view call and a presenter bound to that view.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface BroadLinkAirContract {

    interface View : BaseView {

        fun showContentView()

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
