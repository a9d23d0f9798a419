/*
 * Declares the water filter view and presenter. The view shows the outlet TDS value and the filter
 * list.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.pad.data.bean.hjl.water.FiltersBean

interface WaterFiltersContract {
    interface View : BaseView {
        fun showContentView()
        /**
         * Only the outlet TDS is passed here, unlike SmartWaterContract.showTDS, which takes both
         * values.
         */
        fun showTDSValueView(outWaterTds: Int)
        fun showFiltersView(filters: MutableList<FiltersBean>)
    }

    interface Presenter : BasePresenter<View> {
        fun getContactData()
    }
}
