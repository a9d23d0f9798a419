/*
 * Shows the settings screen for one detector that is already added. It fills in the image, the
 * name, the associated device and the serial number from the SecurityModel passed in the launch
 * intent, and hands the detector bean to the presenter. Rename opens RenameActivity for a result
 * and passes the returned name to the presenter, which reports back through changeDetectorName.
 * Delete chooses a presenter request by which param object the detector bean carries, and
 * finishView closes the screen.
 */
package com.zaltarix.ui.activity.security

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zaltarix.R
import com.zaltarix.app.RequestCodeCons
import com.zaltarix.base.BaseActivity
import com.zaltarix.model.SecurityModel
import com.zaltarix.presenter.DetectorSettingPresenter
import com.zaltarix.presenter.contract.DetectorSettingContract
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_setting_detector.*

/**
 * Description : 探测器设置
 */
class DetectorSettingActivity : BaseActivity<DetectorSettingPresenter>(),
		DetectorSettingContract.View {

	override fun thisContext(): Activity = this

	private var parcelableExtra: SecurityModel? = null

	override fun initInject() {
		activityComponent.inject(this)
	}

	override fun getLayout(): Int = R.layout.activity_setting_detector

	override fun onResume() {
		super.onResume()
		MobclickAgent.onResume(this)
	}

	override fun onPause() {
		super.onPause()
		MobclickAgent.onPause(this)
	}

	override fun initEventAndData() {
		setSimulateToolBar("设置")
		// Stays null when the extra is absent, and then the run block below is skipped.
		parcelableExtra = intent.getParcelableExtra<SecurityModel>("go.home.EXTRA_DEVICE_DETECTOR_INFO")
		//已经添加上的探测器详情
		parcelableExtra?.run {
			detectorImage.setImageResource(resImage)
			detectorName.text = securityDetectorBean?.name
			detectorAssociateApparatusText.text = securityDeviceBean?.name
			// When both ys and haoEn params are present, the haoEn id overwrites the ys serial,
			// because its block runs second.
			securityDetectorBean!!.ysDetectorParam?.let {
				detectorNumber.text = String.format("设备编号：%s", securityDetectorBean?.ysDetectorParam?.detectorSerial)
			}
			securityDetectorBean!!.haoEnDetectorParam?.let {
				detectorNumber.text = String.format("设备编号：%s", securityDetectorBean?.haoEnDetectorParam?.detectorId)
			}
			// The presenter gets the bean here, before any rename or delete click can reach it.
			mPresenter.detector = securityDetectorBean
		}
		detectorRenameLayout.setOnClickListener { onDetectorChangeNameClicked() }
		detectorDelete.setOnClickListener { onDetectorDeleteClicked() }
	}

	private fun onDetectorChangeNameClicked() {
		val bundle = Bundle()
		bundle.putString("go.home.EXTRA_DEVICE_RENAME", detectorName.text.toString())
		navigator.navigateTo(this, RenameActivity::class.java, bundle, RequestCodeCons.REQUEST_CODE_DETECTOR_RENAME)
	}

	private fun onDetectorDeleteClicked() {
		//判断探测器类型删除
		parcelableExtra!!.securityDetectorBean!!.ysDetectorParam?.let { mPresenter.requestDetectorDelete() }
		// Each non-null param fires its own request, so a bean that carries several params sends
		// several delete requests.
		parcelableExtra!!.securityDetectorBean!!.haoEnDetectorParam?.let { mPresenter.requestHaoEnDetectorDelete() }
		parcelableExtra!!.securityDetectorBean!!.fbDeectorParamBean?.let { mPresenter.requestFbDetectorDelete() }
	}


	override fun showContentView() {
		switchDetector.setOnCheckedChangeListener { _, _ ->

		}
	}

	override fun finishView() {
		finish()
	}

	override fun changeDetectorName(name: String) {
		detectorName.text = name
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		if (data == null) {
			return
		}
		// Only result code 1 counts. A result with no data intent has already returned above.
		if (requestCode == RequestCodeCons.REQUEST_CODE_DETECTOR_RENAME && resultCode == 1) {
			val stringExtra = data.getStringExtra("go.home.EXTRA_RENAME")
			mPresenter.requestDetectorNameChange(stringExtra)
		}
	}

	companion object {
		fun getCallingIntent(context: Context): Intent = Intent(context, DetectorSettingActivity::class.java)
	}
}
