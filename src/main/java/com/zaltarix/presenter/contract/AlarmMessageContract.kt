/*
 * Sets out a paged list view of RowsBean items, with first-page, next-page and end-of-list calls,
 * plus a presenter bound to it.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.alarm.RowsBean

interface AlarmMessageContract {

    interface View : BaseView {
        fun showAlarmListView(rowsBeans: List<RowsBean>?)
        fun updateAdapter()
        fun showMoreAlarmListView(data: List<RowsBean>?)
        fun showEndAlarmListView()
        /**
         * Receives the refresh outcome, so the view can end its refresh state on success and on
         * failure alike.
         */
        fun finishRefresh(isSuccess: Boolean)
        fun showContentView()
        fun toLeChengBackView(deviceId: String, code: String, startTime: Long, endTime: Long, uuid: String)
        fun deleteAdapterItem(alarmIdList: List<String>)
        fun deleteRefreshView()
    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
