/*
 * Adds a device through the EZ Open SDK and the app server. requestWifiConfig starts the SDK's
 * Wi-Fi configuration on a new thread and, at the same time, starts polling the device with a
 * probe. Either a DEVICE_WIFI_CONNECTED callback or a successful probe leads to
 * requestAddDeviceOnce, which sends at most one server add request per configuration run.
 * requestAddFbDevices is a separate add path that cuts two values out of the serial before
 * posting. addDeviceModel must be set before requestWifiConfig or the add calls, because it is
 * read with !!.
 */
package com.zaltarix.presenter

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.model.device.AddDeviceModel
import com.zaltarix.presenter.contract.AssociateApparatusContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import com.orhanobut.logger.Logger
import com.videogo.errorlayer.ErrorInfo
import com.videogo.exception.BaseException
import com.videogo.openapi.EZConstants
import com.videogo.openapi.EZOpenSDKListener
import com.videogo.openapi.bean.EZProbeDeviceInfo
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AssociateApparatusPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<AssociateApparatusContract.View>(), AssociateApparatusContract.Presenter {


    /**
     * Only reveals the content view; nothing is loaded here.
     */
    override fun getContactData() {
        mView.showContentView()
    }
    var mWifiSSID: String? = null

    var mWifiPwd: String? = null

    internal var addDeviceModel: AddDeviceModel? = null
    var subscription: Disposable? = null
    /**
     * Reset to false by requestWifiConfig and set to true by the first requestAddDeviceOnce call
     * of that run.
     */
    private var addDeviceSent = false

    /**
     * The first call in a configuration run sends the request; any later call returns at once
     * until requestWifiConfig clears the flag.
     */
    private fun requestAddDeviceOnce() {
        if (addDeviceSent) return
        addDeviceSent = true
        requestAddDevice()
    }

    /**
     * Wifi配置回调
     */
    private var mEZStartConfigWifiCallback: EZOpenSDKListener.EZStartConfigWifiCallback = object : EZOpenSDKListener.EZStartConfigWifiCallback {
        override fun onStartConfigWifiCallback(status: String?, ezWifiConfigStatus: EZConstants.EZWifiConfigStatus?) {
            Logger.e("status" + status)
            // Status handling is posted with runOnUiThread, so view calls and the addDeviceSent
            // check happen on the UI thread.
            mView.thisContext().runOnUiThread {
                when(ezWifiConfigStatus) {
                    EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTED -> {
                        Log.e("wifiConfig", "回调执行了DEVICE_WIFI_CONNECTED")
                        // The probe result in requestDeviceInfo also leads here, so the add
                        // request is sent only by whichever path comes first.
                        requestAddDeviceOnce()
                    }
                    EZConstants.EZWifiConfigStatus.DEVICE_WIFI_CONNECTING -> {
                        Logger.e("DEVICE_WIFI_CONNECTING")
                        // Shows progress text and starts the rotation animation while the device
                        // is joining the network.
                        mView.showAssDes("正在进Wi-Fi配置，请等待")
                        mView.startRotateAnim()
                    }
                    // Only logged; the add request comes from the connected status or from the
                    // probe.
                    EZConstants.EZWifiConfigStatus.DEVICE_PLATFORM_REGISTED -> {
                        Logger.e("DEVICE_PLATFORM_REGISTED")
                    }
                    else -> {
                        Log.e("wifiConfig", "回调执行了else")
                    }
                }
            }
        }
    }
    /**
     * 进行配网
     */
    fun requestWifiConfig() {
        // startConfigWifi runs on its own thread, so this method returns at once; addDeviceModel
        // must already be non-null.
        val thread = Thread() {
            AndroidApplication.getOpenSDK().startConfigWifi(mView.thisContext(), addDeviceModel!!.deviceSerial, mWifiSSID, mWifiPwd, mEZStartConfigWifiCallback)
        }
        // Cleared before the thread starts, so a callback from this run is still able to send the
        // add request.
        addDeviceSent = false
        thread.start()
        requestDeviceInfo()
    }

    /**
     * 获取设备信息
     */
    private fun requestDeviceInfo() {
        // The probe runs on the io scheduler as soon as it is subscribed, but its result reaches
        // the main thread only after 5 seconds. Each ErrorInfo result starts a new probe, so
        // results arrive about every 5 seconds until a probe succeeds.
        subscription = Observable.create(ObservableOnSubscribe<Any> { subscriber ->
            try {
                // The child-account token is set before every probe attempt.
                AndroidApplication.getOpenSDK().setAccessToken(AndroidApplication.getLoginModel().ysChildAccessToken)
                subscriber.onNext(AndroidApplication.getOpenSDK().probeDeviceInfo(addDeviceModel!!.deviceSerial, addDeviceModel!!.deviceType))
            } catch (e: BaseException) {
                e.printStackTrace()
                // The exception's object is emitted in place of device info; the subscriber checks
                // whether it is an ErrorInfo.
                subscriber.onNext(e.`object`)
            }
            subscriber.onComplete()
        }).delay(5, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe ({
            if (it is EZProbeDeviceInfo) {
                mView.showAssDes("正在注册平台")
                mView.showAssEzView()
                requestAddDeviceOnce()
            } else if (it is ErrorInfo) {
                // Each retry subscribes again, replaces subscription and registers the new
                // Disposable; any value that is neither type ends the polling.
                requestDeviceInfo()
            }
        }, {}, {})

        addDisposable(subscription!!)
    }


    /**
     * The request is sent only when the house id and all five model fields are non-null; if not,
     * nothing happens and no message is shown.
     */
    fun requestAddDevice() {
        if (AndroidApplication.getLoginModel().curHouseModel.id != null && addDeviceModel!!.deviceSerial != null && addDeviceModel!!.verifyCode != null
                && addDeviceModel!!.brandId != null && addDeviceModel!!.deviceType != null && addDeviceModel!!.deviceModelId != null) {
            val requestDis = retrofitHelper.requestEzAddDevice(AndroidApplication.getLoginModel().curHouseModel.id!!, addDeviceModel!!.deviceSerial!!,
                    addDeviceModel!!.verifyCode!!, addDeviceModel!!.brandId!!, addDeviceModel!!.deviceType!!, addDeviceModel!!.deviceModelId!!)
                    .compose(RxUtil.rxSchedulerHelper())
                    .doOnNext {
                        // The success toast and closing of the view happen only on a successful
                        // status; on any other status the screen stays open.
                        if (HJLNetConstants.isSuccess(it.status)) {
                            ToastUtils.showShort("添加成功")
                            mView.finishThisView()
                        }
                    }
                    .subscribeWith(NetDisposable())
            addDisposable(requestDis)
        }
    }

    fun requestAddFbDevices() {
        if (AndroidApplication.getLoginModel().curHouseModel.id != null && addDeviceModel!!.deviceSerial != null
                && addDeviceModel!!.brandId != null && addDeviceModel!!.deviceType != null && addDeviceModel!!.deviceModelId != null) {
            var serial = addDeviceModel!!.deviceSerial!!
            // The serial must contain "GT" and then "pass". For example, "abcGT123pass456" gives
            // "123" and "456". A serial without both markers is reported and nothing is sent.
            val split = serial.split("GT")
            // This check makes sure that the split on "pass" below yields at least two parts.
            if (split.size < 2 || !split[1].contains("pass")) {
                ToastUtils.showShort("序列号格式错误")
                return
            }
            // Only the first two pieces are used. For example, "GT1pass2GT3" splits into "",
            // "1pass2" and "3", which gives "1" and "2".
            var bindParts = split[1].split("pass")
            val requestDis = retrofitHelper.requestFbAddDevice(addDeviceModel!!.deviceSerial!!, bindParts[0], bindParts[1], addDeviceModel!!.deviceModelId!!, AndroidApplication.getLoginModel().curHouseModel.id!!, addDeviceModel!!.brandId!!, addDeviceModel!!.deviceType!!)
                    .compose(RxUtil.rxSchedulerHelper())
                    .doOnNext {
                        // Unlike requestAddDevice, the server's message is shown and the view is
                        // closed whatever the status.
                        ToastUtils.showShort(it.msg)
                        mView.finishThisView()
                    }
                    .subscribeWith(NetDisposable())
            addDisposable(requestDis)
        }
    }
}
