/*
 * Pairs a view that shows content or moves on to adding a device with a presenter typed to it.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface AddZigbeeGatewayContract {

    interface View : BaseView {

        fun showContentView()

        fun navigatorToAddDevice()

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
