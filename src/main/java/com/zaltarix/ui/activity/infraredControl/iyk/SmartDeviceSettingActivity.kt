/*
 * Shows the settings screen for the smart device held in
 * SmartRoomSettingActivity.selectedDeviceModel: its name, a rename entry, a delete button and a
 * learn-code entry. initEventAndData passes that model to the presenter and asks it for data, and
 * showContentView fills the views from the presenter's deviceModel. A rename goes to
 * RenameActivity under request code 903. The result comes back through onActivityResult, which
 * builds an AddSmartDeviceBean and asks the presenter to update the device. The companion flag
 * isNeedRefresh is shared state: once set true, the next onResume re-requests the home automation
 * config one time.
 */
package com.zaltarix.ui.activity.infraredControl.iyk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.hjl.smart.AddSmartDeviceBean
import com.zaltarix.data.bean.hjl.smart.DeviceAirBean
import com.zaltarix.data.bean.hjl.smart.DeviceCurtainBean
import com.zaltarix.data.bean.hjl.smart.DeviceLightBean
import com.zaltarix.data.bean.hjl.smart.ForwardDeviceBean
import com.zaltarix.mapper.HomeAutomationModelMapper
import com.zaltarix.presenter.SmartDeviceSettingPresenter
import com.zaltarix.presenter.contract.SmartDeviceSettingContract
import com.zaltarix.ui.activity.security.RenameActivity

class SmartDeviceSettingActivity : BaseActivity<SmartDeviceSettingPresenter>(), SmartDeviceSettingContract.View {
    override fun thisContext(): Activity {
        return this
    }

    /**
     * Being in the companion, the flag is shared by every instance; onResume reads it and clears
     * it.
     */
    companion object {
        /**
         * 是否要刷新界面的标识
         */
        var isNeedRefresh = false
    }

    override fun initInject() {

        getActivityComponent().inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_device_setting_layout
    }

    override fun initEventAndData() {
        // The model must be set here before getContactData and before showContentView, whose !!
        // dereferences throw if the selected model is null.
        mPresenter.deviceModel = SmartRoomSettingActivity.selectedDeviceModel
        mPresenter.getContactData()
    }

    override fun showContentView() {
        setSimulateToolBar("设备设置")
        val setRoomNameTv = findViewById<TextView>(R.id.settingRoomName)
        setRoomNameTv.text = mPresenter.deviceModel!!.deviceName
        val setRoomNameLayout = findViewById<LinearLayout>(R.id.setRoomNameLayout)
        setRoomNameLayout.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("go.home.EXTRA_DEVICE_RENAME", mPresenter.deviceModel!!.deviceName)
            // Request code 903 is the value onActivityResult matches to handle the returned name.
            navigator.navigateTo(this, RenameActivity::class.java, bundle, 903)
        }
        findViewById<Button>(R.id.deleteThisDevice).setOnClickListener {
            /**
             * 调用接口删除设备
             */
            mPresenter.requestDeleteDevice()
        }
        findViewById<LinearLayout>(R.id.learnCode).setOnClickListener {
            // Maps the device type to the learn-code index passed on: "1" to 0, "2" to 1, "3" to
            // 2. Any other type, such as "12", makes the click do nothing.
            when (mPresenter.deviceModel!!.deviceType) {
                "1" -> {
                    val bundle = Bundle()
                    bundle.putInt(SmartDeviceLearnActivity.EXTRA_LEARN_CODES, 0)
                    navigator.navigateTo(this, SmartDeviceLearnActivity::class.java, bundle)
                }
                "2" -> {
                    val bundle = Bundle()
                    bundle.putInt(SmartDeviceLearnActivity.EXTRA_LEARN_CODES, 1)
                    navigator.navigateTo(this, SmartDeviceLearnActivity::class.java, bundle)

                }
                "3" -> {
                    val bundle = Bundle()
                    bundle.putInt(SmartDeviceLearnActivity.EXTRA_LEARN_CODES, 2)
                    navigator.navigateTo(this, SmartDeviceLearnActivity::class.java, bundle)

                }
            }
        }
        // 学码入口只对非"12"类型的射频或红外设备显示
        if (mPresenter.deviceModel?.deviceType == "12" || (mPresenter.deviceModel?.controlType?.toInt() != HomeAutomationModelMapper.CONTROL_TYPE_RF
                && mPresenter.deviceModel?.controlType?.toInt() != HomeAutomationModelMapper.CONTROL_TYPE_IR)) {
            // The entry is hidden when the type is "12", or when the control type is neither RF
            // nor IR. A null controlType yields null through ?., which equals neither constant, so
            // it is hidden too. Example: type "1" with IR control stays visible.
            findViewById<LinearLayout>(R.id.learnCode).visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result with no Intent is dropped, even one with resultCode 1.
        if (data == null) return
        when (requestCode) {
            903 -> {
                when (resultCode) {
                    // Only resultCode 1 is treated as a rename; any other code leaves the name
                    // unchanged.
                    1 -> {
                        // getStringExtra can return null, and that null is stored as the device
                        // name.
                        mPresenter.deviceModel!!.deviceName = data.getStringExtra("go.home.EXTRA_RENAME")
                        findViewById<TextView>(R.id.settingRoomName).text = mPresenter.deviceModel!!.deviceName
                        var addSmartDeviceBean = AddSmartDeviceBean()
                        addSmartDeviceBean.deviceType = mPresenter.deviceModel!!.deviceType
                        // The room id is taken from the current house and the position id from the
                        // selected room; each !! throws if its value is missing.
                        addSmartDeviceBean.roomId = AndroidApplication.getLoginModel().curHouseModel.id!!
                        addSmartDeviceBean.positionId = SmartRoomSettingActivity.selectedRoomApartmentModel!!.roomId
                        addSmartDeviceBean.typeId = AndroidApplication.getLoginModel().curHouseModel.typeId!!
                        // Only the sub-bean that matches the device type is filled. Any type
                        // outside "1", "2", "3" and "12" sends the bean with none of them set.
                        // Each id is read from selectedDeviceModel, the same model
                        // initEventAndData handed to the presenter.
                        when (mPresenter.deviceModel!!.deviceType) {
                            "1" -> { //灯光
                                addSmartDeviceBean.deviceLight = DeviceLightBean().apply {
                                    name = mPresenter.deviceModel!!.deviceName
                                    id = SmartRoomSettingActivity.selectedDeviceModel!!.deviceId
                                }
                            }
                            "2" -> { //窗帘
                                addSmartDeviceBean.deviceCurtain = DeviceCurtainBean().apply {
                                    name = mPresenter.deviceModel!!.deviceName
                                    id = SmartRoomSettingActivity.selectedDeviceModel!!.deviceId
                                }
                            }
                            "3" -> {//空调
                                addSmartDeviceBean.deviceAir = DeviceAirBean().apply {
                                    name = mPresenter.deviceModel!!.deviceName
                                    id = SmartRoomSettingActivity.selectedDeviceModel!!.deviceId
                                }
                            }
                            "12" -> {
                                addSmartDeviceBean.forwardDevice = ForwardDeviceBean().apply {
                                    name = mPresenter.deviceModel!!.deviceName
                                    id = SmartRoomSettingActivity.selectedDeviceModel!!.deviceId
                                }
                            }
                        }

                        mPresenter.requestUpdateDevice(addSmartDeviceBean)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (isNeedRefresh) {
            mPresenter.requestHomeAutomationConfig()
            // Clearing the flag after the request makes one set of the flag cause exactly one
            // refresh.
            isNeedRefresh = false
        }
    }
}
