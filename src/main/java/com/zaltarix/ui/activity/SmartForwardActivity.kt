/*
 * Shows one forward device chosen on the smart home screen: it fills the toolbar and name from
 * SmartHomeActivity's selected room and device, passes both to the presenter and asks it to load
 * data. The delete button is wired only when the presenter calls showContentView, and analytics
 * session tracking follows onResume and onPause.
 */
package com.zaltarix.ui.activity

import android.app.Activity

import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.model.smart.ForwardDeviceModel
import com.zaltarix.presenter.SmartForwardPresenter
import com.zaltarix.presenter.contract.SmartForwardContract
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_smart_forward_layout.*

class SmartForwardActivity : BaseActivity<SmartForwardPresenter>(), SmartForwardContract.View {

    override fun showError(msg: String?) {

    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout() = R.layout.activity_smart_forward_layout

    override fun initEventAndData() {
        setSimulateToolBar(SmartHomeActivity.selectedRoom?.roomName)
        forwardName.text = SmartHomeActivity.selectedDeviceModel?.deviceName

        // Both presenter fields are set before getContactData so the load runs with the selected
        // room and device in place.
        mPresenter.roomApartmentModel = SmartHomeActivity.selectedRoom
        // The selected device must be a non-null ForwardDeviceModel, otherwise this cast throws
        // and the screen fails to open.
        mPresenter.deviceModel = SmartHomeActivity.selectedDeviceModel as ForwardDeviceModel

        mPresenter.getContactData()
    }

    override fun showContentView() {
        deleteThisDevice.setOnClickListener {
            mPresenter.requestDeleteDevice()
        }
    }

    override fun thisContext(): Activity = this

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

}
