/*
 * Declares a minimal view with one content call and a presenter bound to it by BasePresenter.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface AddZigbeeDeviceContract {

    interface View : BaseView {

        fun showContentView()

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
