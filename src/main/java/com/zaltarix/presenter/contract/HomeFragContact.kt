/*
 * Declares many view calls for a home screen: unread markers, door and lock displays, air
 * readings, face entries, function items and two contextual model lists, plus a presenter bound to
 * that view.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.contextual.ContextualDataBean
import com.zaltarix.data.bean.smart.VillageFunctionListBean
import com.zaltarix.model.ContextualModel
import java.util.ArrayList

interface HomeFragContact {

    interface View : BaseView {

        fun showContentView()

        fun showNotReadView()

        fun hideNotReadView()

        fun showOpenDoor(imageUri: String?)

        fun hidePassCodeSureView()

        fun showAirQu(aqi: String?, outTemp: String?)

        fun showFaceView(result: MutableList<String>?)

        fun showHomeItemView(showList: MutableList<VillageFunctionListBean>?)

        fun showNetContextualModelView(list: MutableList<ContextualDataBean>?)

        fun showDoorLockView(password: String?, invalid_time: Int?)

        /**
         * There are two contextual model calls: the earlier one takes a nullable
         * MutableList<ContextualDataBean>, while this one takes a non-null
         * ArrayList<ContextualModel>.
         */
        fun showContextualModelView(list: ArrayList<ContextualModel>)
    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
