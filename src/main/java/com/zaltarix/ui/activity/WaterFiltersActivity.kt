/*
 * Shows a water purifier's filter list and its output TDS value on one screen. At start the filter
 * list and the TDS number are taken from the launching intent and stored on the presenter before
 * it is asked for data, so both must be set first. The presenter then reports back through the
 * contract's view callbacks, which fill the TDS label, lock the gauge and bind the filters to a
 * vertical list.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager

import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.pad.data.bean.hjl.water.FiltersBean
import com.zaltarix.presenter.WaterFiltersPresenter
import com.zaltarix.presenter.contract.WaterFiltersContract
import com.zaltarix.ui.adapter.WaterElementsAdapter
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_water_filters.*

class WaterFiltersActivity : BaseActivity<WaterFiltersPresenter>(), WaterFiltersContract.View {

    // Umeng session tracking needs onResume and onPause paired on every screen, so each lifecycle
    // call is forwarded along with the super call.
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_water_filters
    }

    override fun initEventAndData() {
        setSimulateToolBar("滤芯寿命")
        // Yields null when the launching intent has no "waterFilters" extra.
        mPresenter.filters = this.intent.getParcelableArrayListExtra("waterFilters")
        // Falls back to 0 when "waterGrade" is missing.
        mPresenter.outWaterTds = this.intent.getIntExtra("waterGrade",0)
        mPresenter.getContactData()
    }

    override fun showTDSValueView(outWaterTds: Int) {
        waterGrade.text = outWaterTds.toString()
    }

    override fun showContentView() {
        // Touch is turned off so the gauge only displays the value and cannot be changed by the
        // user.
        waterGradeCCP.setTouch(false)
    }

    override fun thisContext(): Activity = this

    override fun showFiltersView(filters: MutableList<FiltersBean>) {
        // A new layout manager and adapter are set on each call, replacing any earlier list rather
        // than merging into it.
        waterElementsRecyclerView.layoutManager = LinearLayoutManager(this)
        waterElementsRecyclerView.adapter = WaterElementsAdapter(filters)
    }
}
