/*
 * Declares the visitor management view and presenter, with callbacks for the first rows, more rows
 * and the end of the list.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.setting.VisitorsRowsBean

interface VisitorManagementContract {
    interface View : BaseView {
        fun showContentView()

        fun showVisitorManagementView(data: MutableList<VisitorsRowsBean>?)

        /**
         * Both row lists are nullable MutableLists, so each call must handle null.
         */
        fun showMoreVisitorManagementView(rows: MutableList<VisitorsRowsBean>?)

        fun showEndVisitorManagementView()

    }

    interface Presenter : BasePresenter<View> {
        fun getContactData()
    }
}
