/*
 * Declares the calls between a screen and a presenter typed to it through BasePresenter<View>;
 * getContactData is the presenter's only extra method.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.model.device.AddDeviceModel
import com.videogo.errorlayer.ErrorInfo
import com.videogo.openapi.bean.EZProbeDeviceInfoResult

interface AddApparatusContract {

    interface View : BaseView {

        fun setErrorInfo(errorInfo: ErrorInfo)

        /**
         * This second overload takes a probe result instead of an ErrorInfo, and Kotlin picks
         * between the two by argument type.
         */
        fun setErrorInfo(ezProbeDeviceInfoResult: EZProbeDeviceInfoResult)

        fun showContentView(addDeviceModel: AddDeviceModel?)

        fun controlAddApparatusText(text: String)

        fun finishThisView()

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
