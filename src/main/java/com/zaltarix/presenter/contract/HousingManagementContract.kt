/*
 * Couples a presenter with a view that shows content and a nullable list of RoomInfoBean entries.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.login.RoomInfoBean

interface HousingManagementContract {

    interface View : BaseView {

        fun showContentView()

        fun showRoomListView(rows: List<RoomInfoBean>?)

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
