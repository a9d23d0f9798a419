/*
 * Binds a presenter to a security view that shows or hides an alarm, switches between home and
 * away states, shows an Int score, and lists devices and detectors.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.alarm.AlarmsDataBean
import com.zaltarix.model.SecurityModel

/**
 * 安防管理相关
 */
interface SecurityManagementContract {

    interface View : BaseView{
        /**
         * The alarm data is non-null, and hideAlarmView is the separate call for the no-alarm
         * case.
         */
        fun showAlarmView(text: AlarmsDataBean)
        fun hideAlarmView()
        fun showAtHomeStateView()
        fun showGoOutStateView()
        fun showSecurityScore(grade: Int)
        /**
         * Devices and detectors both arrive as SecurityModel lists, through separate callbacks.
         */
        fun showDeviceView(securityModelList: List<SecurityModel>)
        fun showDetectorView(detectorSecurityBeen: List<SecurityModel>)
        fun updateListView()
        fun showContentView()
    }

    interface Presenter : BasePresenter<SecurityManagementContract.View>{
        fun getContactData()
    }
}
