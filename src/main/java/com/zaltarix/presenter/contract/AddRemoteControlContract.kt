/*
 * Binds a presenter to a view that shows content and a non-null list of BaseDeviceBean entries.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.hjl.smart.BaseDeviceBean

interface AddRemoteControlContract {

    interface View : BaseView {

        fun showContentView()

        fun showDevicesView(devices: List<BaseDeviceBean>)

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
