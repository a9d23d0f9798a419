/*
 * Declares the visitor auth view and presenter. The view shows visitor rows and offers two routes
 * to face upload.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.setting.VisitorsRowsBean

interface VisitorAuthContract {
    interface View : BaseView {
        fun showContentView()

        fun showVisitorManagementView(rows: MutableList<VisitorsRowsBean>?)

        /**
         * One route carries a phone number and uId, while navigatorToFaceUploadNew takes no
         * arguments.
         */
        fun navigatorToFaceUpload(phoneNumber: String, uId: String)

        fun navigatorToFaceUploadNew()
    }

    interface Presenter : BasePresenter<View> {
        fun getContactData()
    }
}
