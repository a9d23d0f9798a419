/*
 * Joins a view that can list relationship choices and show the chosen one as text with a presenter
 * bound to it through BasePresenter.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.message.FamilyShipDataBean

interface AddFamilyMemberContract {

    interface View : BaseView {

        fun showContentView()

        fun showFamilyShipsDialogView(data: List<FamilyShipDataBean>?)

        fun updateFamilyShipView(familyShipString: String)

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
