/*
 * Declares the water view and presenter. The view shows power state, inlet and outlet TDS, a
 * purification rate and the filter list.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.pad.data.bean.hjl.water.FiltersBean

interface SmartWaterContract {
    interface View : BaseView {
        fun showContentView()
        /**
         * 显示开机状态
         */
        fun showPowerView(isPowerOn: Boolean)

        /**
         * 显示TDS
         */
        fun showTDS(inWaterTds: Int, outWaterTds: Int)

        fun showPurificationRate(purificationRate: Double)

        /**
         * FiltersBean comes from the same pad data package that WaterFiltersContract uses.
         */
        fun showFiltersView(filters: MutableList<FiltersBean>)


    }

    interface Presenter : BasePresenter<View> {
        fun getContactData()
    }
}
