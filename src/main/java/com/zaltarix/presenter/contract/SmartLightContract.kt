/*
 * Declares the light view and its presenter. The view handles MQTT setup, open and close control,
 * seek progress and mode updates.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface SmartLightContract{
    interface View : BaseView {
        fun showContentView()

        /**
         * MQTT setup is declared on the View, not the Presenter.
         */
        fun initMqttService()

        fun controlLightOpen()

        fun controlLightClose()

        fun setSeekProgressView(progress: Int)

        fun controlModeView(modeCode: String)
    }

    interface Presenter : BasePresenter<View> {
        fun getContactData()
    }
}
