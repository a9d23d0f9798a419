/*
 * Binds a presenter to a view that lists PropertyMessageRowsBean rows, with callbacks for initial
 * rows, more rows, an end state and refresh completion.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.message.PropertyMessageRowsBean

/**
 * 物业消息列表相关
 */
interface PropertyMessageContract {

    interface View : BaseView {
        fun showContentView()
        /**
         * Both list callbacks accept null, so implementations must handle a null list as well as
         * an empty one.
         */
        fun showMsgListView(rows: List<PropertyMessageRowsBean>?)
        fun showMoreMsgListView(rows: List<PropertyMessageRowsBean>?)
        fun showEndMsgListView()
        fun finishRefresh(isSuccess: Boolean)
    }

    interface Presenter : BasePresenter<PropertyMessageContract.View> {
        fun getContactData()
    }
}
