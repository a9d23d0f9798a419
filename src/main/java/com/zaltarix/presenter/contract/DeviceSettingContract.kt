/*
 * Lets a presenter set up a device view from a name and a serial string, update its flip and
 * switch states, rename it or close it.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface DeviceSettingContract {

    interface View : BaseView {

        fun showContentView()

        fun controlDeviceScreenFlipView(mirrorString: String)

        fun finishView()

        fun controlSwitchButton(isOnline: String)

        fun changeDeviceName(name: String)

        fun initDeviceView(deviceName: String, deviceSer: String)

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
