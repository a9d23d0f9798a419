/*
 * Declares the ventilation view and presenter. The view sets the power state and a mode given as a
 * String code.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface VentilationContract {
    interface View : BaseView {
        fun showContentView()

        fun setAirPower(isOpen: Boolean)

        fun setModeView(modeCode: String)
    }

    interface Presenter : BasePresenter<View> {
        fun getContactData()
    }
}
