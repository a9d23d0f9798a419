/*
 * Shows water-filter data that other code puts in filters and outWaterTds, and loads nothing
 * itself.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.pad.data.bean.hjl.water.FiltersBean
import com.zaltarix.presenter.contract.WaterFiltersContract
import javax.inject.Inject

class WaterFiltersPresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<WaterFiltersContract.View>(), WaterFiltersContract.Presenter {


    /**
     * 滤芯数据
     */
    var filters: ArrayList<FiltersBean>? = null
    var outWaterTds: Int = 0

    override fun getContactData() {
        // Filters are shown only when the list is non-empty, while the TDS value is always shown,
        // even if it is still 0.
        if (ObjectUtils.isNotEmpty(filters))
            this@WaterFiltersPresenter.mView.showFiltersView(filters!!)
        this@WaterFiltersPresenter.mView.showTDSValueView(outWaterTds)
        this@WaterFiltersPresenter.mView.showContentView()
    }
}
