/*
 * Declares the announcement list view and presenter. It has separate callbacks for the first rows,
 * more rows, the end of the list and the refresh result.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.message.SystemAnnouncementDataRowsBean

interface SystemMessageContract {
    interface View : BaseView {

        fun finishRefresh(isSuccess: Boolean)

        fun showContentView()

        /**
         * First rows come as a nullable read-only List, while later rows come as a non-null
         * MutableList.
         */
        fun showAnnouncementView(rows: List<SystemAnnouncementDataRowsBean>?)

        fun showMoreAnnouncementView(rows: MutableList<SystemAnnouncementDataRowsBean>)

        fun showEndAnnouncementView()

    }

    interface Presenter : BasePresenter<View> {
        fun getContactData()
    }
}
