/*
 * Pairs a presenter with a view that shows content and a nullable list of
 * ApplyProprietorFamilyBean entries in a dialog.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.message.ApplyProprietorFamilyBean

interface FaceUpLoadContract {

    interface View : BaseView {

        fun showContentView()

        fun showFamilyShipsDialogView(data: List<ApplyProprietorFamilyBean>?)

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
