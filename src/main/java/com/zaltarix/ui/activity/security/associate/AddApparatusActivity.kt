/*
 * Shows the device passed in the intent extra and drives adding it, using the button's label as
 * the state that picks the next step. initEventAndData hands the AddDeviceModel to the presenter
 * and asks it for content. The presenter answers through showContentView, controlAddApparatusText,
 * the setErrorInfo overloads and finishThisView. A click opens AssociateApparatusActivity, adds
 * the device directly, or collects Wi-Fi details first. Those details come back through
 * onActivityResult into presenter fields before the matching config call.
 */
package com.zaltarix.ui.activity.security.associate

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zaltarix.R
import com.zaltarix.app.RequestCodeCons
import com.zaltarix.base.BaseActivity
import com.zaltarix.model.device.AddDeviceModel
import com.zaltarix.presenter.AddApparatusPresenter
import com.zaltarix.presenter.contract.AddApparatusContract
import com.zaltarix.ui.activity.security.SecurityManagementActivity
import com.orhanobut.logger.Logger
import com.umeng.analytics.MobclickAgent
import com.videogo.errorlayer.ErrorInfo
import com.videogo.openapi.bean.EZProbeDeviceInfoResult
import kotlinx.android.synthetic.main.activity_add_apparatus.*

class AddApparatusActivity : BaseActivity<AddApparatusPresenter>(), AddApparatusContract.View {

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_add_apparatus
    }

    override fun initEventAndData() {
        val addDeviceModel = intent.getParcelableExtra<AddDeviceModel>("com.zaltarix.EXTRA_DEVICE_MODEL")
        // Stored on the presenter, since onViewClicked reads brandId from the presenter's copy,
        // not from this local value.
        mPresenter.addDeviceModel = addDeviceModel

        mPresenter.getContactData()

        setSimulateToolBar("")
        addApparatus.setOnClickListener { onViewClicked() }

        //设置设备图片
        Glide.with(this)
            .load(addDeviceModel.deviceImageUri) // 图片地址
            .transition(DrawableTransitionOptions.withCrossFade())//使用淡入动画过渡到资源
            .into(deviceImageView)// 加载到的 ImageView
    }

    override fun setErrorInfo(errorInfo: ErrorInfo) {
        // For these two codes the label becomes "连接网络", which onViewClicked treats as the cue to
        // open AssociateApparatusActivity. Any other code hides the button and shows the
        // description, leaving nothing to click.
        if (errorInfo.errorCode == 120023 || errorInfo.errorCode == 120022) {
            addApparatus.text = "连接网络"
        } else {
            apparatusInfo.visibility = View.VISIBLE
            addApparatus.visibility = View.GONE
            apparatusInfo.text = errorInfo.description
        }
    }

    override fun setErrorInfo(ezProbeDeviceInfoResult: EZProbeDeviceInfoResult) {
        if (ezProbeDeviceInfoResult.baseException.errorCode == 120023 || ezProbeDeviceInfoResult.baseException.errorCode == 120022) {
            addApparatus.text = "连接网络"
        } else {
            apparatusInfo.visibility = View.VISIBLE
            addApparatus.visibility = View.GONE
            apparatusInfo.text = ezProbeDeviceInfoResult.baseException.errorInfo.description
        }
    }

    // Setting the label here also decides which branch onViewClicked takes next.
    override fun controlAddApparatusText(text: String) {
        addApparatus.text = text
    }

    // Branches on the exact label text. With "添加设备", brandId "1" adds through the presenter at
    // once. Brands "2" and "3" open WifiConfigActivity, each under its own request code so
    // onActivityResult can tell them apart. Any other label or brandId does nothing.
    fun onViewClicked() {
        if (addApparatus.text == "连接网络") {
            val bundle = Bundle()
            bundle.putParcelable("com.zaltarix.EXTRA_DEVICE_MODEL", mPresenter.addDeviceModel)
            navigator.navigateTo(this, AssociateApparatusActivity::class.java, bundle)
        } else if (addApparatus.text == "添加设备" && mPresenter.addDeviceModel?.brandId == "1"){
            mPresenter.requestAddDevice()
        }else if (addApparatus.text == "添加设备" && mPresenter.addDeviceModel?.brandId == "2"){
            navigator.navigateTo(this, WifiConfigActivity::class.java,null,RequestCodeCons.REQUEST_HAO_EN_CODE_WIFI)
        }else if (addApparatus.text == "添加设备" && mPresenter.addDeviceModel?.brandId == "3"){
            navigator.navigateTo(this, WifiConfigActivity::class.java,null,RequestCodeCons.REQUEST_LE_CHENG_CODE_WIFI)
        }
    }

    override fun showContentView(addDeviceModel: AddDeviceModel?) {
        deviceName.text = addDeviceModel?.deviceName
    }

    override fun thisContext(): Activity = this

    override fun finishThisView() {
        // 跳转新的Activity，且关闭该Activity上面的所有的Activity
        navigator.navigateTo(this, SecurityManagementActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A return without an Intent is ignored, and only result code 1, which WifiConfigActivity
        // sets on success, starts configuration.
        data ?: return
        when (requestCode) {
            RequestCodeCons.REQUEST_HAO_EN_CODE_WIFI -> when (resultCode) {
                1 -> {
                    // The Wi-Fi fields must be on the presenter before configHaoEnDev runs.
                    setWiFiInfo(data)
                    mPresenter.configHaoEnDev()
                }
            }
            RequestCodeCons.REQUEST_LE_CHENG_CODE_WIFI -> when (resultCode) {
                1 -> {
                    setWiFiInfo(data)
                    mPresenter.configLeChengDev()

                }
            }

        }

    }

    // Each field may become null if its extra is absent.
    private fun setWiFiInfo(data: Intent) {
        mPresenter.wifiSSID = data.getStringExtra("com.zaltarix.EXTRA_WIFI_SSID")
        mPresenter.wifiPwd = data.getStringExtra("com.zaltarix.EXTRA_WIFI_PWD")
        Logger.e("${mPresenter.wifiSSID }")
    }
}
