/*
 * Shows an air-quality screen: a dial with a grade label and description for indoor AQI, plus a
 * four-column grid of readings, with indoor and outdoor tabs that switch which AQI the dial shows.
 * The presenter pushes data in through showEnvironmentDataView and showAirAqiIndoor, while the tab
 * listeners read the presenter's environmentBean directly. initEventAndData titles the page with
 * the selected room and asks the presenter for contact data; showContentView later retitles it
 * with the device name and starts the socket and data queries. The adapter field links the grid
 * callback to the tabs.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.support.v7.widget.GridLayoutManager

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.model.AirGradeModel
import com.zaltarix.presenter.EnvironmentPresenter
import com.zaltarix.presenter.contract.EnvironmentContract
import com.zaltarix.ui.adapter.SmartEnvironmentModeAdapter
import com.zaltarix.ui.adapter.recyclerViewComponent.SpacesItemDecoration
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_smart_env_layout.*

class SmartEnvironmentActivity : BaseActivity<EnvironmentPresenter>(), EnvironmentContract.View {

    // Null until the first grid callback, so the tab listeners use safe calls and do nothing to
    // the grid before data arrives.
    var adapter: SmartEnvironmentModeAdapter? = null

    override fun showEnvironmentDataView(airGradeModels: List<AirGradeModel>) {

        val layoutManager: GridLayoutManager = GridLayoutManager(this, 4)
        // Each call would otherwise stack another spacing decoration and widen the gaps every time
        // data is refreshed.
        if(envDataRecyclerView.itemDecorationCount == 0){
            val decoration = SpacesItemDecoration(ConvertUtils.dp2px(10.0f), ConvertUtils.dp2px(10.0f), resources.getColor(R.color.transparent))
            envDataRecyclerView.addItemDecoration(decoration)
        }
        envDataRecyclerView.layoutManager = layoutManager
        // A new adapter over a copy of the list is built on every call, so a tab choice stored in
        // the old adapter's showValueTpye is not carried over.
        adapter = SmartEnvironmentModeAdapter(airGradeModels.toMutableList())
        envDataRecyclerView.adapter = adapter

    }


    override fun showAirAqiIndoor(aqi: String?) {
        // A "--" or empty value clears the labels and empties the dial without touching the tab
        // selection; otherwise the indoor tab is marked selected.
        if (ObjectUtils.isEmpty(aqi) || aqi == "--") {
            environmentGrade.text = "--"
            tv_title.text = ""
            inDoorAir.setCirclePercent(0)
        } else {
            selectedIndoor.isSelected = true
            inDoorAir.setHaveImpression(true)
            inDoorAir.setTouch(false)
            // The AQI is scaled to a percent of the dial's maximum, e.g. a maximum of 500 gives a
            // divisor of 5, so AQI 150 fills 30. Any text other than empty or "--" must parse as a
            // number, or toFloat throws.
            inDoorAir.setCirclePercent((aqi!!.toFloat() / (inDoorAir.getMaxDialValue() / 100)).toInt())
            environmentGrade.text = controlAqiStringValue(aqi)
            tv_title.text = controlAqiDesStringValue(aqi)
        }
    }

    override fun showError(msg: String?) {

    }

    // The checks run in rising order and each later match overwrites the earlier one, so the
    // highest band reached wins: 50 stays in the first band, 50.5 moves to the second. Negative
    // values match nothing and yield an empty string.
    private fun controlAqiStringValue(aqi: String): String {

        var desString: String? = null
        if (aqi.toFloat() >= 0f) {
            desString = "优"
        }
        if (aqi.toFloat() > 50f) {
            desString = "良"
        }
        if (aqi.toFloat() > 100f) {
            desString = "轻度污染"
        }
        if (aqi.toFloat() > 200f) {
            desString = "中度污染"
        }
        if (aqi.toFloat() > 300) {
            desString = "重点污染"
        }
        return if (desString == null) "" else desString;
    }

    // Uses the same thresholds and overwrite order as controlAqiStringValue, but the first two
    // bands share one description.
    private fun controlAqiDesStringValue(aqi: String): String {

        var desString: String? = null
        if (aqi.toFloat() >= 0f) {
            desString = "符合标准"
        }
        if (aqi.toFloat() > 50f) {
            desString = "符合标准"
        }
        if (aqi.toFloat() > 100f) {
            desString = "空气质量稍差"
        }
        if (aqi.toFloat() > 200f) {
            desString = "空气质量较差"
        }
        if (aqi.toFloat() > 300) {
            desString = "空气质量很差"
        }
        return if (desString == null) "" else desString;
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_smart_env_layout
    }

    override fun initEventAndData() {

        val roomsModel = SmartHomeActivity.selectedRoom
        setSimulateToolBar(roomsModel?.roomName)
        mPresenter.getContactData()

        selectedIndoor.setOnClickListener({
            // Value 0 here and 1 in the outdoor listener tell the adapter which readings to show;
            // notifyDataSetChanged redraws the grid.
            adapter?.showValueTpye = 0
            adapter?.notifyDataSetChanged()
            inDoorAir.setTouch(false)
            inDoorAir.setHaveImpression(true)
            // environmentBean must already be set when a tab is tapped, or the non-null assertion
            // throws.
            if(ObjectUtils.isEmpty(mPresenter.environmentBean!!.aqi) || mPresenter.environmentBean!!.aqi=="--"){
                inDoorAir.setCirclePercent(0)
                selectedIndoor.isSelected = true
                selectedOutdoor.isSelected = false
                return@setOnClickListener
            }
            inDoorAir.setCirclePercent((mPresenter.environmentBean!!.aqi!!.toFloat() / (inDoorAir.getMaxDialValue() / 100)).toInt())
            selectedIndoor.isSelected = true
            selectedOutdoor.isSelected = false
        })
        selectedOutdoor.setOnClickListener({
            adapter?.showValueTpye = 1
            adapter?.notifyDataSetChanged()
            inDoorAir.setTouch(false)
            inDoorAir.setHaveImpression(true)
            if(ObjectUtils.isEmpty(mPresenter.environmentBean!!.outaqi) || mPresenter.environmentBean!!.outaqi=="--"){
                inDoorAir.setCirclePercent(0)
                selectedIndoor.isSelected = false
                selectedOutdoor.isSelected = true
                return@setOnClickListener
            }
            inDoorAir.setCirclePercent((mPresenter.environmentBean!!.outaqi!!.toFloat() / (inDoorAir.getMaxDialValue() / 100)).toInt())
            selectedIndoor.isSelected = false
            selectedOutdoor.isSelected = true
        })
    }

    override fun showContentView() {

        val nodeModel = SmartHomeActivity.selectedDeviceModel
        // Requires a selected device; it replaces the room title set in initEventAndData before
        // the presenter starts its socket and queries.
        setSimulateToolBar(nodeModel!!.deviceName)
        mPresenter.initSocket()
        mPresenter.queryAirData()
        mPresenter.requestHikeAirProbeInfo();
    }

    override fun thisContext(): Activity {
        return this
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
