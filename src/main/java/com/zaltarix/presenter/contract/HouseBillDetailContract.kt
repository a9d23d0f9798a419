/*
 * Binds a presenter to a view that shows content and a non-null list of WaitBillBean entries.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.property.charge.WaitBillBean

interface HouseBillDetailContract {

    interface View : BaseView {

        fun showContentView()

        fun showHouseBillDetailView(it: List<WaitBillBean>)

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
