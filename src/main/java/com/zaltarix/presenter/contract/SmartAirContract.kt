/*
 * Declares the air device view and a presenter bound to it. The set methods take temperatures,
 * string codes and a power flag, and the show methods take option lists.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.model.smart.AirCommonModel

interface SmartAirContract {
    interface View : BaseView {
        fun showContentView()

        fun setEnvironmentTempView(outTemperature: Int)

        fun setInnerTemp(innerTemperature: Int)

        /**
         * Energy, wind and mode states arrive as String codes, which the view implementation must
         * map to its own display.
         */
        fun setEnergyView(energyCode: String)

        fun setWindView(windCode: String)

        fun setModeView(modeCode: String)

        fun setAirPower(isOpen: Boolean)

        /**
         * The three show methods take nullable lists, so a null list must be handled apart from an
         * empty one.
         */
        fun showModeView(airModesCommon: List<AirCommonModel>?)

        fun showWindView(airWindsCommon: List<AirCommonModel>?)

        fun showScavengingView(airScavengingsCommon: List<AirCommonModel>?)

    }

    interface Presenter : BasePresenter<View> {
        fun getContactData()
    }
}
