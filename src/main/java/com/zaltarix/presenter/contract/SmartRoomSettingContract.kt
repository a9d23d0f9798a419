/*
 * Declares the room setting view and presenter. The view can show its content or a device
 * management list.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.model.smart.BaseDeviceModel

interface SmartRoomSettingContract {
    interface View : BaseView {
        fun showContentView()
        /**
         * Devices arrive as a non-null MutableList of BaseDeviceModel.
         */
        fun showManagementDeviceView(ifrfDevices: MutableList<BaseDeviceModel>)
    }

    interface Presenter : BasePresenter<View> {
        fun getContactData()
    }
}
