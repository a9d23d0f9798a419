/*
 * Binds a presenter to a view that shows property messages in a ParkingMessageDataBean, red-dot
 * counts for three categories, and refresh completion.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.message.ParkingMessageDataBean

/**
 * 物业消息列表相关
 */
interface PropertyCategoryContract {

    interface View : BaseView {
        fun showContentView()
        /**
         * The bean is nullable, so the view must handle an absent result.
         */
        fun showPropertyMessageView(data: ParkingMessageDataBean?)
        /**
         * The three counts are independent Ints, so each badge can be driven separately.
         */
        fun showRedDotView(parkingCarNoCheckCount: Int, parkingEndTimeCount: Int, reportReplycount: Int)
        fun finishRefresh(isSuccess: Boolean)
    }

    interface Presenter : BasePresenter<PropertyCategoryContract.View> {
        fun getContactData()
    }
}
