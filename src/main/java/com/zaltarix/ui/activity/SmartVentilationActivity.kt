/*
 * Shows and controls one ventilation device picked on the smart-home screen. initEventAndData
 * copies the selected room and device from SmartHomeActivity's static fields into the presenter
 * and then asks it to load data. The power state is shown through setAirPower. Tapping the switch
 * flips its selected state and then sends the device's control code with its open or close code.
 */
package com.zaltarix.ui.activity

import android.app.Activity

import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.model.smart.DeviceVentilationModel
import com.zaltarix.presenter.VentilationPresenter
import com.zaltarix.presenter.contract.VentilationContract
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_ventilation.*

class SmartVentilationActivity : BaseActivity<VentilationPresenter>(), VentilationContract.View{

    override fun showError(msg: String?) {

    }

    override fun setModeView(modeCode: String) {
    }

    override fun setAirPower(isOpen: Boolean) {
        // The switch's selected state and the status label are both set from this one flag, so
        // they never disagree after this call.
        if(isOpen) {
            tempText.text = "已开启"
            airSwitch.isSelected = true
        }else {
            tempText.text = "已关闭"
            airSwitch.isSelected = false
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun showContentView() {
        airSwitch.setOnClickListener {
            // The toggle happens before the order is sent, so the new state picks the code:
            // selected sends openCode, unselected sends closeCode.
            airSwitch.isSelected = !airSwitch.isSelected
            if(airSwitch.isSelected){
               // deviceModel!! throws NullPointerException if the switch is tapped while the
               // presenter still has no device.
               mPresenter.sendOrder(mPresenter.deviceModel!!.controlCode, mPresenter.deviceModel!!.openCode)
            }else{
               mPresenter.sendOrder(mPresenter.deviceModel!!.controlCode, mPresenter.deviceModel!!.closeCode)        }

        }
    }

    override fun thisContext(): Activity {
        return this
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_ventilation
    }

    override fun initEventAndData() {
        setSimulateToolBar(SmartHomeActivity.selectedDeviceModel?.deviceName)
        mPresenter.roomApartmentModel = SmartHomeActivity.selectedRoom
        // The cast throws if the selected device is null or is not a DeviceVentilationModel.
        mPresenter.deviceModel = SmartHomeActivity.selectedDeviceModel as DeviceVentilationModel
        // Touch is turned off so the control only displays values.
        tempControlView.setTouch(false)
        mPresenter.getContactData()
    }
}
