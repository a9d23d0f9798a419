/*
 * Declares the message type view and presenter. The view shows the newest message and a red dot
 * count for three message kinds.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface SystemMessageTypeContract {
    interface View : BaseView {
        fun showContentView()

        fun finishRefresh(isSuccess: Boolean)

        /**
         * Each text may be null. Counts follow the same order: system, community, then family
         * apply.
         */
        fun showNewestMessageView(systemNoticeMsg: String?, communityNoticeMsg: String?, applyForFamilyMsg: String?)

        fun showRedDotView(systemNoticeCount: Int, communityNoticeCount: Int, applyForFamilyCount: Int)

    }

    interface Presenter : BasePresenter<View> {
        fun getContactData()
    }
}
