/*
 * Shows the settings screen for one security device. It takes the device bean and the "UUID" extra
 * from the intent, gives both to the presenter and asks it for contact data. The presenter then
 * drives the views back through controlSwitchButton, controlDeviceScreenFlipView, initDeviceView
 * and changeDeviceName. Click and switch listeners are attached only in showContentView, so the
 * controls do nothing until the presenter shows the content. Rename returns through
 * onActivityResult, and finishView goes back to SecurityManagementActivity.
 */
package com.zaltarix.ui.activity.security

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.zaltarix.R
import com.zaltarix.app.RequestCodeCons
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.se.SecurityDeviceListBean
import com.zaltarix.presenter.DeviceSettingPresenter
import com.zaltarix.presenter.contract.DeviceSettingContract
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_setting_device.*

/**
 * Description : 设置设备
 */
class DeviceSettingActivity : BaseActivity<DeviceSettingPresenter>(), DeviceSettingContract.View {

	override fun controlDeviceScreenFlipView(mirrorString: String) {
		// Only the exact value "normal" picks the first label. Any other value, including an empty
		// string, picks the second.
		if (mirrorString == "normal") {
			deviceScreenFlip.text = "适合正装的场景"
		} else {
			deviceScreenFlip.text = "适合倒装的场景"
		}
	}

	override fun initInject() {
		activityComponent.inject(this)
	}

	override fun getLayout(): Int = R.layout.activity_setting_device

	override fun initEventAndData() {
		setSimulateToolBar("设置")
		// The bean's name is shown at once. initDeviceView may replace it later with the
		// presenter's values.
		val securityDeviceBean = intent.getParcelableExtra<SecurityDeviceListBean>("go.home.EXTRA_DEVICE_INFO")
		deviceName.text = securityDeviceBean.name
		//设置欲修改设备
		mPresenter.iCChannelId = intent.getStringExtra("UUID")
		mPresenter.securityDeviceBean = securityDeviceBean
		//获取联系人信息
		mPresenter.getContactData()
	}

	override fun finishView() {
		//returnToTopActivity
		navigator.navigateTo(this, SecurityManagementActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP)
		finish()
	}

	override fun changeDeviceName(name: String) {
		deviceName.text = name
	}

	override fun controlSwitchButton(isOnline: String) {
		// TextUtils.equals accepts null, so a null or any value other than "1" leaves the switch
		// off.
		if (TextUtils.equals(isOnline, "1")) {
			onlineSwitch.setCheckedNoEvent(true)
		} else {
			onlineSwitch.setCheckedNoEvent(false)
		}
	}

	fun onRenameClicked() {
		val bundle = Bundle()
		bundle.putString("go.home.EXTRA_DEVICE_RENAME", deviceName.text.toString())
		navigator.navigateTo(this, RenameActivity::class.java, bundle, RequestCodeCons.REQUEST_CODE_DEVICE_RENAME)
	}

	fun onDeleteDeleteClicked() {
		mPresenter.requestDeleteDelete()
	}

	override fun showContentView() {
		// A checked switch sends 1 and an unchecked switch sends 0. The device request comes from
		// this toggle, not from controlSwitchButton.
		onlineSwitch.setOnCheckedChangeListener { _, isChecked ->
			if (isChecked) {
				mPresenter.requestOnlineDevice(1)
			} else {
				mPresenter.requestOnlineDevice(0)
			}
		}
		deviceRename.setOnClickListener { onRenameClicked() }
		deviceDelete.setOnClickListener { onDeleteDeleteClicked() }
		deviceScreenFlip.setOnClickListener { mPresenter.requestMirror() }
		formatSdCard.setOnClickListener { mPresenter.requestFormatSdCard() }
	}

	override fun thisContext(): Activity = this

	override fun initDeviceView(deviceName: String, deviceSerial: String) {
		this.deviceName.text = deviceName
		this.deviceNumber.text = "设备编号:${deviceSerial}"
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		// Needs the rename request code, result code 1 and a non-null rename string before the
		// presenter is asked to update.
		if (requestCode == RequestCodeCons.REQUEST_CODE_DEVICE_RENAME && resultCode == 1) {
			if (data != null && data.getStringExtra("go.home.EXTRA_RENAME") != null) {
				val stringExtra = data.getStringExtra("go.home.EXTRA_RENAME")
				mPresenter.requestUpdateDeviceName(stringExtra)
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// Starts the analytics session for this screen, and the matching onPause call ends it.
		MobclickAgent.onResume(this)
	}

	override fun onPause() {
		super.onPause()
		MobclickAgent.onPause(this)
	}
}
