/*
 * A screen for choosing which kind of device to add. On start it titles the toolbar and asks the
 * presenter to load contact data. Taps on the three add buttons go to other screens. The ZigBee
 * and IYK choices depend on the static SmartHomeActivity.selectedRoom, so a room must be selected
 * before tapping, or those taps fall back to the setup screens.
 */
package com.zaltarix.ui.activity.infraredControl

import android.app.Activity
import android.view.View
import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.InfraredTypePresenter
import com.zaltarix.presenter.contract.InfraredTypeContract
import com.zaltarix.ui.activity.SmartHomeActivity
import com.zaltarix.ui.activity.infraredControl.fb.AddFbDevicesList
import com.zaltarix.ui.activity.infraredControl.iyk.AddIykDeviceActivity
import com.zaltarix.ui.activity.infraredControl.iyk.AddRemoteControlActivity
import com.zaltarix.ui.activity.infraredControl.zigbee.AddZigbeeGatewayActivity
import com.zaltarix.ui.activity.infraredControl.zigbee.ZigBeeDeviceListActivity

class InfraredTypeListActivity : BaseActivity<InfraredTypePresenter>(), InfraredTypeContract.View {
    override fun getLayout(): Int = R.layout.activity_infrared_list_layout

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun thisContext(): Activity {
        return this@InfraredTypeListActivity
    }


    override fun initEventAndData() {
        setSimulateToolBar("添加设备")
        mPresenter.getContactData()
    }

    override fun showContentView() {

    }

    fun onClick(v: View?) {
        // Ids not listed here, and a null view, match no branch, so the tap does nothing.
        when (v?.id) {
            // With a ZigBee gateway already in the room the user goes straight to the device list;
            // otherwise a gateway must be added first.
            R.id.addZigbeeDevice
            -> if (haveZigBeeGateway()) {
                navigator.navigateTo(this, ZigBeeDeviceListActivity::class.java)
            } else {
                navigator.navigateTo(this, AddZigbeeGatewayActivity::class.java)
            }


            R.id.addIykDevice
            -> if (haveIykDevice()) {
                navigator.navigateTo(this, AddRemoteControlActivity::class.java)
            } else {
                navigator.navigateTo(this, AddIykDeviceActivity::class.java)

            }
            // FB devices have no precondition and always open their list.
            R.id.addFbDevice
            -> navigator.navigateTo(this, AddFbDevicesList::class.java)
        }


    }


    // brand "2" marks a ZigBee gateway among the room's forward devices
    private fun haveZigBeeGateway(): Boolean {
        // ObjectUtils.isEmpty is true for a null room, a null list or an empty list, which keeps
        // the non-null assertions below from failing.
        if (ObjectUtils.isEmpty(SmartHomeActivity.selectedRoom?.forwardDeviceModels)) return false
        val forwardDeviceModels = SmartHomeActivity.selectedRoom!!.forwardDeviceModels
        if (!forwardDeviceModels!!.isEmpty()) {
            for (forwardDeviceModel in forwardDeviceModels) {
                // Strings are compared by value; the first match ends the scan.
                if (forwardDeviceModel.brand == "2") return true
            }
        }
        return false
    }

    // brand "1" marks an IYK device among the room's forward devices
    private fun haveIykDevice(): Boolean {
        // Same scan as haveZigBeeGateway with a different brand code.
        if (ObjectUtils.isEmpty(SmartHomeActivity.selectedRoom?.forwardDeviceModels)) return false
        val forwardDeviceModels = SmartHomeActivity.selectedRoom!!.forwardDeviceModels
        if (!forwardDeviceModels!!.isEmpty()) {
            for (forwardDeviceModel in forwardDeviceModels) {
                if (forwardDeviceModel.brand == "1") return true
            }
        }
        return false
    }

}
