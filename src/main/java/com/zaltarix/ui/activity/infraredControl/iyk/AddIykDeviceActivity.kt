/*
 * Runs a five-step wizard for adding an infrared forwarding device and registering it with the
 * current house and room. A single next button moves an index through three parallel text arrays.
 * At index 2 it waits for Wi-Fi. At index 3 it takes the home Wi-Fi password and asks the
 * presenter to configure the device, and the presenter reports progress back through the
 * show...View callbacks. In parallel, a PublishSubject is handed to IYKService, and each JSON
 * message pushed into it is parsed and its IP compared with the presenter's address. On a match,
 * an add-device request goes out through the presenter. onDestroy detaches and completes the
 * subject.
 */
package com.zaltarix.ui.activity.infraredControl.iyk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.AsyncTask
import android.provider.Settings
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.broadLink.IykDeviceInfo
import com.zaltarix.data.bean.hjl.smart.AddSmartDeviceBean
import com.zaltarix.data.bean.hjl.smart.ForwardDeviceBean
import com.zaltarix.data.utils.GsonUntil
import com.zaltarix.presenter.AddIykDevicePresenter
import com.zaltarix.presenter.contract.AddBroadLinkDeviceContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.ui.activity.SmartHomeActivity
import com.zaltarix.ui.dialog.WaitIykDialog
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.activity_add_broad_device_layout.*

class AddIykDeviceActivity : BaseActivity<AddIykDevicePresenter>(), AddBroadLinkDeviceContract.View {
    override fun thisContext(): Activity = this
    override fun initInject() {
        activityComponent.inject(this)
    }


    // stepTexts, stepTitles and stepContents are all read with the same index, so each must keep
    // five entries; the click handler caps index at 4.
    val stepTexts = arrayOf("1", "2", "3", "4", "5")

    val stepTitles = arrayOf("启动设备", "重置设备", "接入网络", "接入网络", "分配设备")

    val stepContents = arrayOf("请将设备插上电后，等待大约10秒后出现蓝灯慢闪，设备启动成功。",
            "长按Reset键，等待蓝灯快闪，再次长按Reset键,等待蓝灯慢闪。",
            "连接设备发出的Wi-Fi信号，连接成功后请返回进行下一步配对。",
            "请连接您家里的Wi-Fi信号(不支持 5G Wi-Fi信号)：",
            "设置该设备的名称，例如“客厅”，然后将设备放在该在可接收信号地方。")

    // Current wizard step, 0 to 4; reaching 4 finishes the activity.
    var index: Int = 0

    override fun getLayout(): Int = R.layout.activity_add_broad_device_layout

    // Shared with IYKService through its static field, so messages the service emits reach this
    // screen; onDestroy clears that link.
    var broadLinkDeviceSubject: PublishSubject<String>? = null

    var waitIykDialog: WaitIykDialog? = null

    override fun initEventAndData() {
        setSimulateToolBar("")
        mPresenter.getContactData()
        broadLinkDeviceSubject = PublishSubject.create()
        // Messages are handled on the main thread, so the views and dialog can be touched
        // directly; an exception thrown inside doOnNext reaches the doOnError below.
        broadLinkDeviceSubject!!.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mForwardDeviceBean = GsonUntil<IykDeviceInfo>().jsonToObject(it, IykDeviceInfo::class.java)
                    Logger.e(" iyk  " + it)
                    if (mForwardDeviceBean != null) {
                        if (mForwardDeviceBean!!.services?.device_info?.ip == mPresenter.netAddress.substring(1)) {
                            addForwardDevice()
                            return@doOnNext
                        }
                    }
                    // Reached when parsing gives null or the IPs differ.
                    showErrorIykInformationView()
                }
                .doOnError {
                    showErrorIykInformationView()
                }
                .subscribe(NetDisposable())

        startService(Intent(this, IYKService::class.java))

        IYKService.broadLinkDeviceSubject = broadLinkDeviceSubject

    }

    // Closes the wait dialog opened by the success view, then turns the state area into a retry
    // button.
    private fun showErrorIykInformationView() {
        waitIykDialog?.dismiss()
        showConfigurationIykAgainView()
        ToastUtils.showShort("没有获取到iyk设备信息")
    }

    /**
     * 添加转发器
     */
    private fun addForwardDevice() {
        // Device type "12" is set on both the outer bean and the nested forward device. The `!!`
        // on the house ids and on SmartHomeActivity.selectedRoom throw if no house or room is
        // selected.
        val addSmartDeviceBean = AddSmartDeviceBean()
        addSmartDeviceBean.deviceType = "12"
        addSmartDeviceBean.roomId = AndroidApplication.getLoginModel().curHouseModel.id!!
        addSmartDeviceBean.positionId = SmartHomeActivity.selectedRoom!!.roomId
        addSmartDeviceBean.typeId = AndroidApplication.getLoginModel().curHouseModel.typeId!!

        addSmartDeviceBean.forwardDevice = ForwardDeviceBean()
        addSmartDeviceBean.forwardDevice!!.deviceType = "12"
        addSmartDeviceBean.forwardDevice!!.forwardDeviceId = mForwardDeviceBean!!.device_id
        addSmartDeviceBean.forwardDevice!!.name = "转发器"
        addSmartDeviceBean.forwardDevice!!.brand = "1"
        addSmartDeviceBean.forwardDevice!!.roomId = AndroidApplication.getLoginModel().curHouseModel.id!!
        addSmartDeviceBean.forwardDevice!!.positionId = SmartHomeActivity.selectedRoom!!.roomId
        // Safe to dereference here only because the IP match above already required services and
        // device_info.
        addSmartDeviceBean.forwardDevice!!.mac = mForwardDeviceBean!!.services!!.device_info!!.mac

        mPresenter.requestAddDevice(addSmartDeviceBean)

    }

    override fun showContentView() {
        nextStep.setOnClickListener {
            // At step 2 the click is ignored until Wi-Fi is connected.
            if (index == 2 && !NetworkUtils.isWifiConnected()) return@setOnClickListener
            // Step 3 is driven by isConfigurationWifi. With 0, the password is validated,
            // configuration starts, and the flag is set to 1. With -1, the input is shown again
            // and configuration is retried. With 1, the click is ignored. Any other value falls
            // through and advances to step 4.
            if (index == 3) {
                if (mPresenter.isConfigurationWifi == 0) {
                    if (ObjectUtils.isEmpty(wifiPassWordEdit.text)) {
                        ToastUtils.showLong("请输入wifi密码!")
                        return@setOnClickListener
                    }
                    // Passwords shorter than 8 characters are rejected, e.g. "1234567".
                    if ((wifiPassWordEdit.text.toString()).length < 8) {
                        ToastUtils.showLong("请输入至少8位密码!")
                        return@setOnClickListener
                    }
                    if (mPresenter.isConfigurationWifi == 0) {
                        mPresenter.wifiPassWord = wifiPassWordEdit.text.toString()
                        mPresenter.configurationBroadLindDevice()
                        mPresenter.isConfigurationWifi = 1
                    }
                    return@setOnClickListener
                } else if (mPresenter.isConfigurationWifi == -1) {
                    resetConfigView()
                    mPresenter.configurationBroadLindDevice()
                    return@setOnClickListener
                } else if (mPresenter.isConfigurationWifi == 1)
                    return@setOnClickListener
            }

            // Keeps index within the five-entry arrays.
            if (index < 4) {
                index++
            }
            this.stepText.text = stepTexts[index]
            this.stepTitle.text = stepTitles[index]
            this.stepContent.text = stepContents[index]
            when (index) {
                // Step 4 closes the wizard right after updating its texts.
                4 -> {
                    wifiConfigLayout.visibility = View.GONE
                    nextStep.text = "完成"
                    finish()
                }
                2 -> {
                    // If Wi-Fi is off, the button shows a waiting label and the settings shortcut
                    // appears; the guard at the top keeps the click from advancing until a
                    // connection exists.
                    if (!NetworkUtils.isWifiConnected()) {
                        nextStep.text = "等待WiFi连接"
                        navigationToWifiSetting.visibility = View.VISIBLE
                    }
                }
                3 -> {
                    wifiInformation()
                    nextStep.text = "下一步"
                    navigationToWifiSetting.visibility = View.GONE
                    wifiConfigLayout.visibility = View.VISIBLE
                }
            }
        }
        navigationToWifiSetting.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
        }
    }

    /**
     * 获取当前wifi连接信息，并且让用户输入密码，点击下一步开始配置网络
     */
    private fun wifiInformation() {
        val wifiMgr = this.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wifiMgr.connectionInfo
        val wifi = info?.ssid
        if (NetworkUtils.isWifiConnected()) {
            // The SSID is only accepted when wrapped in quotes with more than two characters, e.g.
            // "\"Home\"" becomes Home. Any other value, or no Wi-Fi, ends in the toast below.
            if (wifi!!.length > 2 && wifi[0] == '"'
                    && wifi[wifi.length - 1] == '"') {//防止获得<unknown ssid>的情况
                mPresenter.wifiName = wifi.substring(1, wifi.length - 1)
                wifiName.text = mPresenter.wifiName
                return
            }
        }
        ToastUtils.showShort("手机请连接wifi")
    }

    override fun onPause() {
        super.onPause()
        // Cancels a configuration task still running in the presenter when the screen leaves the
        // foreground.
        if (mPresenter.configEspTouchAsyncTask?.status == AsyncTask.Status.RUNNING) {
            mPresenter.configEspTouchAsyncTask!!.cancel(true)
        }
    }

    override fun onDestroy() {
        waitIykDialog?.dismiss()
        // The service field is only cleared when it still holds this activity's subject, so a
        // subject set by another instance is left in place.
        if (IYKService.broadLinkDeviceSubject === broadLinkDeviceSubject) {
            IYKService.broadLinkDeviceSubject = null
        }
        // Completing the subject ends the subscription made in initEventAndData.
        broadLinkDeviceSubject?.onComplete()
        super.onDestroy()
    }

    // Hides the Wi-Fi input and spins the state icon while the presenter configures the device.
    override fun showConfigurationIykLoadingView() {
        broadDeviceStateLayout.visibility = View.VISIBLE
        stateView.visibility = View.VISIBLE
        stateView.setBackgroundResource(R.mipmap.icon_loading)
        stateTextView.text = "已经开始配网，请稍等......"
        wifiConfigLayout.visibility = View.GONE
        broadDeviceStateLayout.setOnClickListener(null)

        // A full turn around the view's centre every 800 ms, repeating without end (repeatCount
        // -1) until clearAnimation is called by the success or fail view.
        val rotateUpAnim = RotateAnimation(0.0f, 360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f)
        rotateUpAnim.duration = 800
        rotateUpAnim.fillAfter = true
        rotateUpAnim.interpolator = LinearInterpolator()
        rotateUpAnim.repeatCount = -1
        stateView.startAnimation(rotateUpAnim)
        nextStep.text = "配置中..."
    }

    // After success, a non-cancelable wait dialog blocks the screen. It is closed by the error
    // path of the subject handler or by onDestroy.
    override fun showConfigurationIykSuccessView() {
        stateView.clearAnimation()
        broadDeviceStateLayout.visibility = View.VISIBLE
        stateView.visibility = View.VISIBLE
        stateView.setBackgroundResource(R.mipmap.icon_chenggong)
        stateTextView.text = "设备配置成功,请点击下一步"
        wifiConfigLayout.visibility = View.GONE
        broadDeviceStateLayout.setOnClickListener(null)
        nextStep.text = "下一步"
        waitIykDialog = WaitIykDialog(this)
        waitIykDialog?.setCancelable(false)
        waitIykDialog?.show()
    }

    override fun showConfigurationIykFinishView() {
    }

    // Tapping the state area asks IYKService to send again; its reply comes back through the
    // subject.
    private fun showConfigurationIykAgainView() {
        nextStep.text = "重新获取"
        broadDeviceStateLayout.setOnClickListener {
            IYKService.sendBroadLinkMsg()
        }
    }

    // Tapping the state area brings back the Wi-Fi input so configuration can be retried.
    override fun showConfigurationIykFailView() {
        stateView.clearAnimation()
        broadDeviceStateLayout.visibility = View.VISIBLE
        stateView.visibility = View.VISIBLE
        stateView.setBackgroundResource(R.mipmap.icon_cuowu)
        stateTextView.text = "设备配置失败,请重新配置"
        wifiConfigLayout.visibility = View.GONE
        broadDeviceStateLayout.setOnClickListener {
            resetConfigView()
        }
        nextStep.text = "重新配置"
    }

    private fun resetConfigView() {
        broadDeviceStateLayout.visibility = View.GONE
        wifiConfigLayout.visibility = View.VISIBLE
    }

    // Overwritten by every message from the subject and read by addForwardDevice.
    var mForwardDeviceBean: IykDeviceInfo? = null
}
