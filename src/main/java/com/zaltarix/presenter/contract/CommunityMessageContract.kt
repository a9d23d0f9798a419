/*
 * Describes a paged announcement list view with first-page, more-rows and end calls, and a
 * presenter bound to it.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.message.SystemAnnouncementDataRowsBean

interface CommunityMessageContract {

    interface View : BaseView {

        fun showContentView()

        fun showAnnouncementView(rows: List<SystemAnnouncementDataRowsBean>?)

        fun showMoreAnnouncementView(rows: List<SystemAnnouncementDataRowsBean>?)

        fun showEndAnnouncementView()

        /**
         * Receives the refresh outcome, so the view can close its refresh state on success or
         * failure.
         */
        fun finishRefresh(isSuccess: Boolean)

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
