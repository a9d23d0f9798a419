/*
 * Pairs a presenter with a view that shows content and a non-null list of HouseBillModel entries.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.model.property.HouseBillModel

interface HouseBillContract {

    interface View : BaseView {

        fun showContentView()

        fun showHouseBillView(createHouseBillModels: List<HouseBillModel>)

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
