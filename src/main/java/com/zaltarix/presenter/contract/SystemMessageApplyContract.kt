/*
 * Declares the apply message list view and its presenter. The view has callbacks for the first
 * rows, more rows and the end of the list, plus a refresh result flag and a dialog.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.message.FamilyShipDataBean
import com.zaltarix.model.message.ApplyMessageModel

interface SystemMessageApplyContract {
    interface View : BaseView {

        fun finishRefresh(isSuccess: Boolean)

        fun showContentView()

        fun showApplyView(rows: MutableList<ApplyMessageModel>)

        fun showMoreApplyView(rows: MutableList<ApplyMessageModel>)

        fun showEndApplyView()

        /**
         * The FamilyShipDataBean list is nullable, so the dialog must cope with null.
         */
        fun showFamilyShipsDialogView(data: List<FamilyShipDataBean>?)
    }

    interface Presenter : BasePresenter<View> {
        fun getContactData()
    }
}
