/*
 * Declares the remote control home view and presenter. The view shows BroadLink rooms and the
 * devices of a room.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.broadLink.BroadLinkDeviceDataBean
import com.zaltarix.data.bean.broadLink.BroadLinkRoomDataBean

interface TelecontrolHomeContract{
    interface View : BaseView {
        fun showContentView()

        fun showRoomsView(broadLinkRoomList: List<BroadLinkRoomDataBean>)

        /**
         * The room list is non-null, but the device list is nullable.
         */
        fun showRoomDevicesView(broadLinkDeviceData: List<BroadLinkDeviceDataBean>?)


    }

    interface Presenter : BasePresenter<View> {
        fun getContactData()
    }
}
