/*
 * Binds a presenter to a view that shows the latest text for four message kinds and four matching
 * red-dot counts.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

/**
 * 消息相关
 */
interface MsgContract {

    interface View : BaseView{
        fun showContentView()
        /**
         * alarmMsg is the only non-nullable text, so presenters must pass a String for it even
         * when the other three are null.
         */
        fun showNewestMessageView(systemMsg: String?, alarmMsg: String, logisticsMsg: String?, propertyMsg: String?)
        fun showRedDotView(systemCount: Int, alarmCount: Int, logisticsCount: Int, propertyCount: Int)
        fun finishRefresh(isSuccess: Boolean)
    }

    interface Presenter : BasePresenter<MsgContract.View> {
        fun getContactData()
    }
}
