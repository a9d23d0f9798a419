/*
 * Binds a presenter to a view that shows a selected Calendar date, a list of EZDeviceRecordFile
 * entries, and camera open and close animations.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.videogo.openapi.bean.EZDeviceRecordFile
import java.util.Calendar

interface EzRealPlayContract {

    interface View : BaseView {

        fun showContentView()

        fun showCalendarTime(selectedCalendar: Calendar)

        fun showHistoryFileLayout(ezDeviceFileList: List<EZDeviceRecordFile>)

        fun showCameraCloseAnim()

        fun showCameraOpenAnim()
    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
