/*
 * Couples a view with a presenter typed to it; the view can show a list of service items and a
 * list of attachment URI strings, and can finish itself.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.property.PropertyServiceSubItemListBean

interface AddMaintainContract {

    interface View : BaseView {

        fun showContentView()

        fun showPropertyService(itemList: List<PropertyServiceSubItemListBean>)

        fun showAccessoryFile(maintainImageUris: List<String>)

        fun finishView()

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
