/*
 * Binds a presenter to a view that shows content and a nullable list of DeviceAndDetectorsDataBean
 * entries, which the view must accept as null.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.DeviceAndDetectorsDataBean

interface DevicesAndDetectorsContract {

    interface View : BaseView {

        fun showContentView()

        fun showDeviceAndDetectorsData(deviceAndDetectorsDataBean: List<DeviceAndDetectorsDataBean>?)

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
