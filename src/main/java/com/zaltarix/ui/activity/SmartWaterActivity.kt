/*
 * Water purifier screen. Each time it returns to the front, onResume asks the presenter for water
 * info, and the show methods fill in the purification ring, the power state of the controls, the
 * TDS readings and the filter list. The flush and power buttons only send the instruction strings
 * "flush" and "onoff"; they do not change their own look, which is left to showPowerView. The
 * cartridge-life entry gets a click action only once showFiltersView has run, and it then opens
 * WaterFiltersActivity with the filter list and the presenter's outWaterTds.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.pad.data.bean.hjl.water.FiltersBean
import com.zaltarix.presenter.SmartWaterPresenter
import com.zaltarix.presenter.contract.SmartWaterContract
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_smart_water_layout.*

class SmartWaterActivity : BaseActivity<SmartWaterPresenter>(), SmartWaterContract.View{

    companion object {
        fun getCallingIntent(context: Context) = Intent(context, SmartWaterActivity::class.java)

    }

    override fun showError(msg: String?) {
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        // Requested here rather than in initEventAndData, so the data is fetched again on every
        // return, for example after coming back from the filters screen.
        mPresenter.requestWaterInfo()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun showContentView() {
        // The ring starts display-only at zero until a rate arrives.
        waterCCP.setHaveImpression(true)
        waterCCP.setTouch(false)
        waterCCP.setCirclePercent(0)

        waterFlush.setOnClickListener {
            mPresenter.requestWaterInstruction("flush")
        }

        waterSwitch.setOnClickListener {
            mPresenter.requestWaterInstruction("onoff")
        }
    }

    override fun thisContext(): Activity {
        return this
    }

    override fun showPurificationRate(purificationRate: Double) {
        // toInt truncates, so a rate of 87.9 shows as 87 in both the ring and the label.
        waterCCP.setCirclePercent(purificationRate.toInt())
        waterGrade.text = "" + purificationRate.toInt() + "%"
        waterGrade.setDuration(2000)
        waterGrade.dance()
    }

    override fun showPowerView(isPowerOn: Boolean) {
        // All four controls share one selected state, so they show on or off together.
        waterSwitch.isSelected = isPowerOn
        waterCartridgeLife.isSelected = isPowerOn
        waterPurification.isSelected = isPowerOn
        waterFlush.isSelected = isPowerOn
    }

    override fun showTDS(inWaterTds: Int, outWaterTds: Int) {
        inWaterTDS.text = "进水TDS值" + inWaterTds + " TDS"
        outWaterTDS.text = " 出水TDS值" + outWaterTds + " TDS "
    }

    override fun showFiltersView(filters: MutableList<FiltersBean>) {
        // Each call replaces the previous listener, so a tap always uses the latest filter list.
        // The list is copied into an ArrayList because putParcelableArrayList takes that type.
        waterCartridgeLife.setOnClickListener {
            val bun = Bundle()
            bun.putParcelableArrayList("waterFilters", ArrayList(filters))
            // outWaterTds is read from the presenter at tap time, not captured when the filters
            // arrived.
            bun.putInt("waterGrade", mPresenter.outWaterTds)
            navigator.navigateTo(thisContext(), WaterFiltersActivity::class.java, bun)
        }
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_smart_water_layout
    }

    override fun initEventAndData() {
        setSimulateToolBar("水质")
        mPresenter.getContactData()
    }
}
