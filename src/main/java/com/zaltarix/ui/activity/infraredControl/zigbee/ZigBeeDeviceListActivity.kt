/*
 * Shows the ZigBee device type choices: the light entry opens AddZigbeeDeviceActivity, while the
 * LED entry only shows a short toast and goes nowhere.
 */
package com.zaltarix.ui.activity.infraredControl.zigbee

import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.R
import com.zaltarix.base.SimpleActivity

class ZigBeeDeviceListActivity : SimpleActivity() {
    override fun getLayout(): Int {
        return R.layout.activity_zigbee_device_list_layout
    }

    override fun initEventAndData() {
        setSimulateToolBar("设备类型")
    }

    fun onZigBeeLightClick(view: View?) {
        navigator.navigateTo(this, AddZigbeeDeviceActivity::class.java)
    }
    fun onZigBeeLEDClick(view: View?){
        ToastUtils.showShort("正在努力开发中...")
    }
}
