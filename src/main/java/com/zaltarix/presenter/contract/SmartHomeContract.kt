/*
 * Declares the smart home view, which can show its content or a room device view, and its
 * presenter.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface SmartHomeContract {
    interface View : BaseView {
        fun showContentView()
        fun showRoomDeviceView()
    }

    interface Presenter : BasePresenter<View> {
        fun getContactData()
    }
}
