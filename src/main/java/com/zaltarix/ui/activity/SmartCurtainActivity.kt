/*
 * Drives the curtains of the room chosen on SmartHomeActivity, read from its static selectedRoom
 * and selectedDeviceModel. initEventAndData copies the room's curtains into the presenter's list
 * and starts loading. showContentView then shows them as a horizontal picker and wires the open,
 * close and stop buttons. The presenter's deviceModel is the curtain that commands go to, and the
 * buttons keep one of themselves marked selected.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.SmartCurtainPresenter
import com.zaltarix.presenter.contract.SmartCurtainContract
import com.zaltarix.ui.adapter.SmartCurtainDeviceAdapter
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_smart_curtain_layout.*

class SmartCurtainActivity : BaseActivity<SmartCurtainPresenter>(), SmartCurtainContract.View {
    // Errors from the presenter are ignored; nothing is shown to the user.
    override fun showError(msg: String?) {
    }

    var smartCurtainDeviceAdapter: SmartCurtainDeviceAdapter? = null

    override fun initInject() {

        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_smart_curtain_layout
    }

    override fun initEventAndData() {

        setSimulateToolBar(SmartHomeActivity.selectedRoom?.roomName)
        deviceName.text = SmartHomeActivity.selectedDeviceModel?.deviceName
        mPresenter.roomApartmentModel = SmartHomeActivity.selectedRoom
        // Both the selected room and its curtain list must be non-null, or the !! throws before
        // loading starts.
        mPresenter.deviceCurtainModels.addAll(SmartHomeActivity.selectedRoom!!
            .deviceCurtainModels!!)
        mPresenter.getContactData()

    }





    override fun showContentView() {
        deviceCurtainRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager
            .HORIZONTAL, false)
        smartCurtainDeviceAdapter = SmartCurtainDeviceAdapter(mPresenter.deviceCurtainModels)
        // The first curtain starts as both the highlighted item and the command target, so the
        // list must hold at least one curtain.
        smartCurtainDeviceAdapter?.selectedDeviceCurtainModel= mPresenter.deviceCurtainModels[0]
        mPresenter.deviceModel = mPresenter.deviceCurtainModels[0]
        deviceCurtainRecyclerView.adapter = smartCurtainDeviceAdapter


        smartCurtainDeviceAdapter?.setOnItemClickListener { _, _, position ->
            mPresenter.deviceModel = mPresenter.deviceCurtainModels[position]
            // The adapter's highlight and the presenter's target change together;
            // notifyDataSetChanged redraws every item so the old highlight clears.
            smartCurtainDeviceAdapter?.selectedDeviceCurtainModel=mPresenter.deviceCurtainModels[position]
            smartCurtainDeviceAdapter?.notifyDataSetChanged()
        }


        openCurtain.setOnClickListener {
            // Each button runs the same steps: animate the bar and the curtain view, send the
            // command for the current deviceModel, then mark itself as the only selected button.
            flexLinearBar.startOpenAnim()
            curtainMoveViewLinearLayout.startOpenCurtainAnim()
            mPresenter.openCurtainEvent()
            setSelectedFlaseALL()
            openCurtain.isSelected = true

        }
        closeCurtain.setOnClickListener {
            flexLinearBar.startCloseAnim()
            curtainMoveViewLinearLayout.startCloseCurtainAnim()
            mPresenter.closeCurtainEvent()
            setSelectedFlaseALL()
            closeCurtain.isSelected = true
        }
        stopCurtain.setOnClickListener {
            flexLinearBar.pauseAnim()
            curtainMoveViewLinearLayout.stopCurtainAnim()
            mPresenter.stopCurtainEvent()
            setSelectedFlaseALL()
            stopCurtain.isSelected = true
        }


        // Stop starts selected, so the screen opens showing the curtain at rest.
        stopCurtain.isSelected = true

    }



    // Clears the selected state of all three control buttons; each click handler then sets its
    // own.
    fun setSelectedFlaseALL() {
        stopCurtain.isSelected = false
        closeCurtain.isSelected = false
        openCurtain.isSelected = false
    }

    override fun thisContext(): Activity {
        return this;
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause below so Umeng analytics can time this page's session.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }


}
