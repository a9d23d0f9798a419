/*
 * Declares one view call to show content and a presenter typed to that view.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface DeleteGatewayContract {

    interface View : BaseView {

        fun showContentView()

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
