/*
 * Lets the user add a gateway by scanning a code. A click on next opens the zxing capture screen
 * for a result, and the returned text becomes the gateway's mac in a device request body handed to
 * the presenter. When the contract's navigatorToAddDevice callback fires, it opens the device type
 * list and closes this screen. The body is built from the login model's current house and
 * SmartHomeActivity's selected room, so both must already be set.
 */
package com.zaltarix.ui.activity.infraredControl.zigbee

import android.app.Activity
import android.content.Intent
import android.view.View

import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.hjl.smart.AddSmartDeviceBean
import com.zaltarix.data.bean.hjl.smart.ForwardDeviceBean
import com.zaltarix.presenter.AddZigbeeGatewayPresenter
import com.zaltarix.presenter.contract.AddZigbeeGatewayContract
import com.zaltarix.ui.activity.SmartHomeActivity
import com.orhanobut.logger.Logger
import com.yzq.zxinglibrary.android.CaptureActivity

/**
 *@description:添加zigbee网关
 */
class AddZigbeeGatewayActivity : BaseActivity<AddZigbeeGatewayPresenter>(), AddZigbeeGatewayContract.View {

    /**
     * Request code that ties the scanner launch in onNextClick to the result check in
     * onActivityResult; the setter is private, so other classes can read it but not change it.
     */
    companion object {
        var REQUEST_RELEVANCE_DETECTOR_CODE_SCAN = 1100
            private set
    }

    override fun getLayout(): Int {
        return R.layout.activity_add_zigbee_gateway_layout
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initEventAndData() {
        setSimulateToolBar("添加设备")
        mPresenter.getContactData()
    }

    override fun showContentView() {

    }

    override fun thisContext(): Activity {
        return this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful scan that returns data is handled; a cancelled scan or any other
        // request code is ignored. The scanned text arrives in the codedContent extra.
        if (requestCode == REQUEST_RELEVANCE_DETECTOR_CODE_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            //处理扫描结果
            val gate = data.getStringExtra("codedContent")
            Logger.i("扫描结果为：" + gate)
            addZigBeeGateway(gate)
        }

    }

    fun onNextClick(view: View?) {
        val intent = Intent(this, CaptureActivity::class.java)
        startActivityForResult(intent, REQUEST_RELEVANCE_DETECTOR_CODE_SCAN)
    }

    /**
     * 以扫描到的网关地址添加zigbee网关(deviceType=12)
     */
    private fun addZigBeeGateway(gate: String) {
        val body = AddSmartDeviceBean()
        body.deviceType = "12"
        // The double-bang assertions make these preconditions: a current house with an id and type
        // id, and a selected room with a room id. If any is null, this throws before the request
        // is sent. The outer body and forwardDevice carry the same house id and device type.
        body.roomId = AndroidApplication.getLoginModel().curHouseModel.id!!
        body.positionId = SmartHomeActivity.selectedRoom!!.roomId!!
        body.typeId = AndroidApplication.getLoginModel().curHouseModel.typeId!!
        body.forwardDevice = ForwardDeviceBean()
        body.forwardDevice!!.deviceType = "12"
        body.forwardDevice!!.brand = "2"
        body.forwardDevice!!.roomId = AndroidApplication.getLoginModel().curHouseModel.id!!
        body.forwardDevice!!.positionId = SmartHomeActivity.selectedRoom!!.roomId
        body.forwardDevice!!.mac = gate
        body.forwardDevice!!.name = "网关"

        mPresenter.requestAddDevice(body)
    }


    override fun navigatorToAddDevice() {
        navigator.navigateTo(this, ZigBeeDeviceListActivity::class.java)
        finish()
    }

}
