/*
 * Pairs a presenter with a view that shows content and a list of ApplyProprietorFamilyBean
 * entries.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.message.ApplyProprietorFamilyBean
import java.util.ArrayList

interface FamilyManagementContract {

    interface View : BaseView {

        fun showContentView()

        /**
         * Takes java.util.ArrayList rather than List, so callers must pass that concrete type.
         */
        fun showFamilyListView(it: ArrayList<ApplyProprietorFamilyBean>)

    }

    interface Presenter : BasePresenter<View> {
        fun getContactData()
    }

}
