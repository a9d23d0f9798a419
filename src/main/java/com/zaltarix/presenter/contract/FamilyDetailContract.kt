/*
 * Couples a presenter with a view that shows one nullable ApplyProprietorFamilyBean, a dialog of
 * FamilyShipDataBean choices, and the chosen relationship as text.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.message.ApplyProprietorFamilyBean
import com.zaltarix.data.bean.message.FamilyShipDataBean

interface FamilyDetailContract {

    interface View : BaseView {

        fun showContentView()

        fun showFamilyShipsDialogView(data: List<FamilyShipDataBean>?)

        /**
         * Takes a display string rather than a bean, so any formatting must happen before the
         * call.
         */
        fun updateFamilyShipView(familyShipString: String)

        fun showFamilyMemberInformationView(familyMemberInformation: ApplyProprietorFamilyBean?)

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
