/*
 * Drives the add-device screen and picks one of four brand paths from addDeviceModel.brandId in
 * getContactData. Brand "1" probes the device through the OpenSDK and sets the action label from
 * the probe's error code. Brand "2" fetches a token; configHaoEnDev then checks the serial,
 * fetches key and host, and runs smart-link through the driver, and onSmartLinked finishes with
 * server registration. Brand "3" checks binding; configLeChengDev starts SDK Wi-Fi config with a
 * timeout and polls checkOnline until the device is online, then calls requestLeChengAddDevice.
 * The caller must set addDeviceModel, wifiSSID and wifiPwd before these calls; the haoEn fields
 * are filled by responses, and the LeCheng run shares mHandler, isOffline, isPolling,
 * mConfigStatus and time.
 */
package com.zaltarix.presenter

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.haoEn.EncrytKeyDataBean
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.net.http.EzNetConstants
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.model.device.AddDeviceModel
import com.zaltarix.presenter.contract.AddApparatusContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.JsonHelper
import com.zaltarix.utils.RequestEventCode
import com.zaltarix.utils.RxUtil
import com.google.gson.Gson
import com.telvovel.app.IMessageProcessor
import com.telvovel.app.IotpOpenSdk
import com.telvovel.app.rest.Method
import com.telvovel.app.rest.Request
import com.telvovel.app.rest.RestClient
import com.gallelor.device.ISmartLinked
import com.gallelor.device.GalleLorDriver
import com.gallelor.device.IotpQRCode
import com.leCheng.business.LeChengBusiness
import com.lechange.opensdk.api.bean.CheckDeviceBindOrNot
import com.lechange.opensdk.api.bean.DeviceOnline
import com.lechange.opensdk.configwifi.LCOpenSDK_ConfigWifi
import com.orhanobut.logger.Logger
import com.videogo.errorlayer.ErrorInfo
import com.videogo.exception.BaseException
import com.videogo.openapi.bean.EZProbeDeviceInfoResult
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Implements ISmartLinked so the driver can report smart-link results to onSmartLinked, and
 * IMessageProcessor so RestClient requests answer through onSuccess and onError.
 */
class AddApparatusPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<AddApparatusContract.View>(), AddApparatusContract.Presenter, ISmartLinked, IMessageProcessor {

    /**
     * The caller sets this before getContactData. Most paths dereference it with !!, so a null
     * model throws as soon as a brand path uses it.
     */
    internal var addDeviceModel: AddDeviceModel? = null

    /**
     * Created in getContactData. Until then the ?. smart-link calls on it do nothing.
     */
    private var driver: GalleLorDriver? = null
    /**
     * Holds the last EZProbeDeviceInfoResult that requestDeviceInfo received.
     */
    internal var mEZProbeDeviceInfo: EZProbeDeviceInfoResult? = null
    /**
     * The caller sets both before configuration. configLeChengDev reads wifiSSID with !!, and both
     * are passed to smartLinkConfig and configWifiStart.
     */
    var wifiSSID: String? = null
    var wifiPwd: String? = null
    /**
     * The three haoEn values start empty and are filled from server responses. The add calls send
     * "" in place of null.
     */
    var haoEnEncryptKey: String? = ""
    var haoEnToken: String? = ""
    var haoEnHost: String? = ""
    /**
     * A new handler is built on every configLeChengDev. It receives the SDK's config callbacks
     * (what 1000) and the presenter's own startPolling and successOnline messages, and it carries
     * progressRun and progressPoll.
     */
    private var mHandler: Handler? = null
    /**
     * Created with the looper of the thread that builds the presenter. onSmartLinked posts its
     * view and toast work here.
     */
    private val mViewHandler = Handler()
    /**
     * Message codes for mHandler. They only need to differ from each other and from the SDK's
     * 1000.
     */
    private val startPolling = 16
    private val successOnline = 17
    private val asynWaitOnlineTimeOut = 18
    private val successAddDevice = 19
    /**
     * Reset to true for each LeCheng run and set to false once the device is seen online. After
     * that, 1000 messages and late checkOnline replies are ignored, so successOnline is sent at
     * most once per run.
     */
    private var isOffline = true

    /**
     * Set once the 10 s poll has fired, so callback 1000 does not start a second polling chain.
     */
    private var isPolling = false


    /**
     * query means still waiting, either for the SDK callback or for a poll; wifipair is set once
     * the SDK reported config success.
     */
    private enum class ConfigStatus {
        query, wifipair, wired
    }

    private var mConfigStatus = ConfigStatus.query

    // 辅助数据
    private val PROGRESS_TIMEOUT_TIME = 60 * 1000//超时

    /**
     * Retry budget for offline or -1000 replies in checkOnline. Each retry uses one and waits 2 s,
     * so 25 retries add about 50 s after the first check. The offline branch sets it back to 25
     * once it runs out.
     */
    private var time = 25


    /**
     * Posted on mHandler when a LeCheng run starts. If nothing has cancelled it within 60 s, it
     * hides the loading view and stops the SDK configuration.
     */
    private val progressRun = Runnable {
        mView.hideLoadingView()
        ToastUtils.showShort("超时配置失败")
        Logger.e("超时配置失败")
        //取消配置
        stopLeChengConfig()
    }

    /**
     * Fires 10 s after the run starts. It goes through a startPolling message, so the first check
     * runs in handleMessage on the same path as later retries.
     */
    private val progressPoll = Runnable {
        isPolling = true
        mHandler?.obtainMessage(startPolling)
            ?.sendToTarget()
    }


    /**
     * eventCode is the id passed to Request: IOTP_DEVICE_GETHOSTANDKEY from getHostAndKey and
     * IOTP_DEVICE_ADD from addDevice/addDeviceNew.
     */
    override fun onSuccess(successCode: Int, result: String, eventCode: Int) {
        // Event codes other than these two are ignored on success.
        when (eventCode) {
            RequestEventCode.IOTP_DEVICE_ADD -> {
                ToastUtils.showLong("添加设备成功")
                // Once the RestClient add succeeds, the device is also registered through
                // retrofitHelper, and that request closes the view when it completes.
                requestHaoEnAddDeviceNew()
            }
            RequestEventCode.IOTP_DEVICE_GETHOSTANDKEY -> {
                Logger.e("host = $result")
                // Only keys that are present overwrite the stored host and key, so values from an
                // earlier response are kept when an entry is missing.
                val hostAndKey = JsonHelper.transHashMap(result)
                if (hostAndKey["server"] != null) {
                    haoEnHost = hostAndKey["server"]
                }
                if (hostAndKey["encryptKey"] != null) {
                    haoEnEncryptKey = hostAndKey["encryptKey"]
                }
                // Answer to getHostAndKey. Smart-link starts only once host and key have
                // arrived, and its result comes back in onSmartLinked.
                driver?.smartLinkConfig(wifiPwd, wifiSSID, haoEnEncryptKey, haoEnHost, addDeviceModel!!.deviceSerial)
            }
        }
    }

    override fun onError(errorCode: Int, result: String, eventCode: Int) {
        Logger.e("result = $result")
        // The loading view is hidden for every failed request, but only IOTP_DEVICE_ADD gets a
        // toast.
        mView.hideLoadingView()
        when (eventCode) {
            RequestEventCode.IOTP_DEVICE_ADD -> {
                ToastUtils.showLong("添加设备到平台失败")
            }
        }
    }

    override fun getContactData() {
        // brandId is compared as a string. Any other value picks no branch, but the content is
        // still shown and the driver is still created.
        if (addDeviceModel?.brandId == "1") {
            requestDeviceInfo()
        } else if (addDeviceModel?.brandId == "2") {
            requestHaoEnToken()
        } else if (addDeviceModel?.brandId == "3") {
            leChengCheckOnBindAndRemind()
        } else if (addDeviceModel?.brandId == "4") {
            mView.controlAddApparatusText("连接网络")
        }
        mView.showContentView(addDeviceModel)
        // Each call replaces the driver and registers this presenter as its smart-link listener
        // with the view's context.
        driver = GalleLorDriver()
        driver!!.init(mView.thisContext(), this)
    }

    fun requestAddDevice() {
        // Every argument is dereferenced with !!, so a missing house id or model field throws
        // before the request is built.
        val subscription = retrofitHelper.requestEzAddDevice(
            AndroidApplication.getLoginModel().curHouseModel.id!!,
            addDeviceModel!!.deviceSerial!!,
            addDeviceModel!!.verifyCode!!,
            addDeviceModel!!.brandId!!,
            addDeviceModel!!.deviceType!!,
            addDeviceModel!!.deviceModelId!!
        )
            .compose(RxUtil.rxSchedulerHelper())
            .doOnNext { t ->
                ToastUtils.showShort(t.msg)
                // The server message is toasted whatever the outcome; the view closes only when
                // isSuccess accepts the status.
                if (HJLNetConstants.isSuccess(t.status)) {
                    mView.finishThisView()
                }
            }
            .subscribeWith(NetDisposable<HJLHttpResponse<String>>())
        addDisposable(subscription)
    }

    /**
     * 获取EZ设备信息
     */
    private fun requestDeviceInfo() {
        // Without a serial the probe is skipped and the action label stays as it was.
        if (addDeviceModel!!.deviceSerial == null)
            return
        // The blocking probe runs on the io scheduler. Both outcomes are emitted as onNext items,
        // a probe result or the exception's object, so the consumer on the main thread branches on
        // the item's type.
        Observable.create(ObservableOnSubscribe<Any> { subscriber ->
            try {
                // The access token is set again before each probe.
                AndroidApplication.getOpenSDK().setAccessToken(AndroidApplication.getLoginModel().ysChildAccessToken)
                subscriber.onNext(
                    AndroidApplication.getOpenSDK().probeDeviceInfo(
                        addDeviceModel!!.deviceSerial,
                        addDeviceModel!!.deviceType
                    )
                )
            } catch (e: BaseException) {
                e.printStackTrace()
                subscriber.onNext(e.`object`)
            }

            subscriber.onComplete()
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                if (it is EZProbeDeviceInfoResult) {
                    Log.e(
                        "wsy",
                        "扫描成功---" + Gson().toJson(it)
                    )
                    mEZProbeDeviceInfo = it
                    // A returned result can still carry a baseException. Its code picks the UI:
                    // 120002 and the offline-not-added code ask for network setup, the four added
                    // or not-addable codes pass the result to setErrorInfo, and any other code
                    // shows the add label.
                    if (ObjectUtils.isNotEmpty(it.baseException)) {
                        when (it.baseException.errorCode) {
                            120002,
                            EzNetConstants.ERROR_WEB_DEVICE_OFFLINE_NOT_ADD ->
                                mView.controlAddApparatusText("连接网络")
                            EzNetConstants.ERROR_WEB_DEVICE_NOT_ADD,
                            EzNetConstants.ERROR_WEB_DEVICE_ADD_OWN_AGAIN ->
                                mView.setErrorInfo(it)
                            EzNetConstants.ERROR_WEB_DEVICE_ONLINE_ADDED,
                            EzNetConstants.ERROR_WEB_DEVICE_OFFLINE_ADDED ->
                                mView.setErrorInfo(it)
                            else -> mView.controlAddApparatusText("添加设备")
                        }
                    } else {
                        mView.controlAddApparatusText("添加设备")
                    }
                } else if (it is ErrorInfo) {
                    Log.e(
                        "wsy",
                        "扫描出现异常---" + Gson().toJson(it)
                    )
                    Logger.json(Gson().toJson(it))
                    mView.setErrorInfo(it)
                }
            }, Consumer {
                // Reached by errors the create block does not catch itself, which means anything
                // other than BaseException.
                Logger.e(it.message ?: "")
                ToastUtils.showShort("获取设备信息失败")
            }, Action {
            })
    }


    /**
     * The first doOnNext stores key and host and toasts for each one that is missing; the second
     * starts smart-link only when both are present. The second depends on fields the first sets,
     * so their order matters.
     */
    fun requestHaoEnEncryptKey() {
        val subscription = retrofitHelper.requestHaoEnEncryptKey(AndroidApplication.getLoginModel().curHouseModel.id!!)
            .compose(RxUtil.rxSchedulerHelper())
            .doOnNext { t ->
                haoEnEncryptKey = t.data?.encryptKey
                haoEnHost = t.data?.server
                if (ObjectUtils.isEmpty(haoEnEncryptKey)) {
                    mView.hideLoadingView()
                    ToastUtils.showShort("浩恩密钥获取失败")
                }
                if (ObjectUtils.isEmpty(haoEnHost)) {
                    mView.hideLoadingView()
                    ToastUtils.showShort("浩恩HOST获取失败")
                }
            }
            .doOnNext {
                if (ObjectUtils.isNotEmpty(haoEnEncryptKey) && ObjectUtils.isNotEmpty(haoEnHost))
                    driver?.smartLinkConfig(
                        wifiPwd,
                        wifiSSID,
                        haoEnEncryptKey,
                        haoEnHost,
                        addDeviceModel?.deviceSerial
                    )
            }
            .subscribeWith(NetDisposable<HJLHttpResponse<EncrytKeyDataBean>>())
        addDisposable(subscription)
    }


    private fun requestHaoEnToken() {
        // The loading view is hidden in both outcomes. The SDK token is set only when the response
        // carries a non-empty value.
        mView.showLoadingView(mView.thisContext(), "获取设备信息...")
        val subscription = retrofitHelper.requestHaoEnToken(AndroidApplication.getLoginModel().curHouseModel.id!!)
            .compose(RxUtil.rxSchedulerHelper())
            .doOnNext { t ->
                haoEnToken = t.data
                if (!TextUtils.isEmpty(haoEnToken)) {
                    IotpOpenSdk.getInstance().setToken(haoEnToken)
                } else {
                    ToastUtils.showShort("浩恩token获取失败")
                }
                mView.hideLoadingView()
            }
            .subscribeWith(NetDisposable<HJLHttpResponse<String>>())
        addDisposable(subscription)
    }


    fun configHaoEnDev() {
        mView.showLoadingView(mView.thisContext(), "WIFI配置中，请稍后")
        // The serial must be exactly 19 characters before IotpQRCode parses it; any other length
        // ends the call with a toast.
        if (addDeviceModel!!.deviceSerial!!.length != 19) {
            mView.hideLoadingView()
            ToastUtils.showLong("请填写正确长度的mac地址")
            return
        }
        val iotpQRCode = IotpQRCode(addDeviceModel!!.deviceSerial!!)
        // Only a serial that IotpQRCode accepts as legal goes on to fetch the encryption key and
        // host.
        if (iotpQRCode.isLegal) {
            requestHaoEnEncryptKey()
        } else {
            mView.hideLoadingView()
            ToastUtils.showLong("不合法的设备")
        }
    }

    /**
     * Sends a GET to devices/encrypt/{wifiType} with an empty body. The reply comes back in
     * onSuccess under IOTP_DEVICE_GETHOSTANDKEY.
     */
    private fun getHostAndKey(wifiType: Int) {
        val bodyMap = HashMap<String, Any>()
        val request = Request(RequestEventCode.IOTP_DEVICE_GETHOSTANDKEY, Method.GET, "devices/encrypt/$wifiType", bodyMap)
        RestClient.getI().doAction(request, this)
    }

    /**
     * The driver can call this from any thread, so the work is posted to mViewHandler. The loading
     * view is hidden for every code. On 0 the serial is parsed again, and only wifiType 2 goes on
     * to server registration. Codes not listed show nothing.
     */
    override fun onSmartLinked(linked: Int) {
        Log.i("wsy", "240行添加浩恩设备获取到的callback值---$linked")
        Logger.e("SMARTLINK = $linked")
        mViewHandler.post {
            mView.hideLoadingView()
            when (linked) {
                0 -> {
                    val iotpQRCode = IotpQRCode(addDeviceModel!!.deviceSerial)
                    if (iotpQRCode.isLegal) {
                        when (iotpQRCode.wifiType) {
                            2 -> {
                                requestHaoEnAddDeviceNew()
                            }
                            else -> {

                            }
                        }
                    }
                }
                21 -> {
                    ToastUtils.showLong("入网参数配置有误")
                }
                22 -> {
                    ToastUtils.showLong("不支持的驱动模式")
                }
                23 -> {
                    ToastUtils.showLong("未设置一键配置监听器")
                }
                24 -> {
                    ToastUtils.showLong("没有找到设备, 可能是附近没有等待一键配置的设备")
                }
                25 -> {
                    ToastUtils.showLong("配网异常")
                }
                26 -> {
                    ToastUtils.showLong("切换命令模式失败")
                }
                18 -> {
                    ToastUtils.showLong("没有初始化设备驱动")
                }
                5 -> {
                    ToastUtils.showLong("配置服务器错误, 可能是模块网络不好 ")
                }
                6 -> {
                    ToastUtils.showLong("配置设备通信密钥错误, 可能是模块网络不好")
                }
                1 -> {
                    ToastUtils.showLong("无法识别的设备 ")
                }
            }
        }
    }

    /**
     * Sends a POST to devices/new with the scanned barcode and the current key. Success goes
     * through onSuccess under IOTP_DEVICE_ADD and then on to requestHaoEnAddDeviceNew.
     */
    fun addDeviceNew(scanResult: String) {
        Logger.e("addDeviceNew")
        val bodyMap = HashMap<String, Any>()
        bodyMap["barcode"] = scanResult
        bodyMap["encryptKey"] = haoEnEncryptKey ?: ""
        val request = Request(RequestEventCode.IOTP_DEVICE_ADD, Method.POST, "devices/new", bodyMap)
        RestClient.getI().doAction(request, this)
    }

    fun addDevice(formatMac: String) {
        Logger.e("addDevice")
        val bodyMap = HashMap<String, Any>()
        // formatMac is parsed as hex and printed as 16 upper-case, zero-padded digits:
        // "00001a2b3c4d5e6f" becomes "00001A2B3C4D5E6F". Non-hex text, or a value too large for
        // Long, throws NumberFormatException.
        bodyMap["barcode"] = String.format("%016X", formatMac.toLong(16))
        // Characters 4 to 15 form the 12-character MAC; "00001a2b3c4d5e6f" gives "1a2b3c4d5e6f".
        // Input shorter than 16 characters throws.
        bodyMap["macAddress"] = formatMac.substring(4, 16)
        bodyMap["encryptKey"] = haoEnEncryptKey ?: ""
        bodyMap["type"] = "1"
        bodyMap["serverAddress"] = haoEnHost ?: ""
        val request = Request(RequestEventCode.IOTP_DEVICE_ADD, Method.POST, "devices", bodyMap)
        RestClient.getI().doAction(request, this)
    }


    private fun requestHaoEnAddDeviceNew() {
        // A null model or an empty serial returns before any request is made.
        val devModel = addDeviceModel ?: return
        if (TextUtils.isEmpty(devModel.deviceSerial)) {
            return
        }
        // Success is judged by the stream completing, not by a response status: completion closes
        // the view and an error only toasts.
        val subscription = retrofitHelper.requestHaoEnAddDeviceNew(
            devModel.deviceSerial!!,
            haoEnHost ?: "",
            haoEnEncryptKey ?: "",
            devModel.deviceModelId!!,
            AndroidApplication.getLoginModel().curHouseModel.id!!,
            devModel.deviceType!!
        )
            .compose(RxUtil.rxSchedulerHelper())
            .doOnComplete {
                mView.hideLoadingView()
                ToastUtils.showShort("添加成功")
                mView.finishThisView()
            }
            .doOnError {
                mView.hideLoadingView()
                ToastUtils.showShort("添加失败")
            }
            .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    fun requestLeChengAddDevice() {
        // Called from the successOnline message once polling has seen the device online.
        mView.showLoadingView(mView.thisContext(), "设备添加中...")
        val subscription = retrofitHelper.requestLeChengAddDevice(
            addDeviceModel?.deviceSerial!!,
            addDeviceModel?.verifyCode!!,
            addDeviceModel!!.deviceModelId!!,
            AndroidApplication.getLoginModel().curHouseModel.id!!,
            addDeviceModel!!.brandId!!,
            addDeviceModel!!.deviceType!!
        )
            .compose(RxUtil.rxSchedulerHelper())
            .doOnNext {
                // Closes the view only on a success status; otherwise the server message is shown.
                if (HJLNetConstants.isSuccess(it.status)) {
                    mView.finishThisView()
                } else {
                    ToastUtils.showShort(it.msg)
                }
            }
            .doOnComplete {
                // The loading view is hidden on completion and on error alike.
                mView.hideLoadingView()
            }
            .doOnError {
                mView.hideLoadingView()
            }
            .subscribeWith(NetDisposable<HJLHttpResponse<String>>())
        addDisposable(subscription)
    }


    /**
     * The reply arrives on an anonymous Handler bound to the calling thread's looper; what 0
     * carries a CheckDeviceBindOrNot response.
     */
    private fun leChengCheckOnBindAndRemind() {
        val business = LeChengBusiness.getInstance()
        business.checkBindOrNot(
            addDeviceModel?.deviceSerial!!,
            object : Handler() {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    val retObject = msg.obj as LeChengBusiness.RetObject
                    when {
                        msg.what == 0 -> {
                            val resp = retObject.resp as CheckDeviceBindOrNot.Response
                            // Only an unbound device turns on the add label. The two bound cases
                            // are only logged, so the label stays as it was.
                            if (!resp.data.isBind) {//未绑定
                                mView.controlAddApparatusText("添加设备")
                            } else if (resp.data.isBind && resp.data.isMine) {//已绑定
                                Logger.e("已经被自己绑定")
                            } else {//别人已绑定
                                Logger.e("已经被他人绑定")
                            }
                        }
                        else -> {
                            Logger.e(retObject.msg ?: "")
                            ToastUtils.showShort(retObject.msg)
                        }
                    }
                }
            })
    }

    /**
     * Resets the per-run flags and builds mHandler before posting the timers and starting the SDK,
     * because all three deliver to mHandler.
     */
    fun configLeChengDev() {
        mView.showLoadingView(mView.thisContext(), "WIFI配置中，请稍后")
        isOffline = true
        mConfigStatus = ConfigStatus.query
        isPolling = false
        mHandler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                Log.d("OpenApiHelper", "msg.what" + msg.what)
                when (msg.what) {
                    // 一键配置回调消息
                    1000 -> if (isOffline) {
                        Log.d("OpenApiHelper", "无线配对...")
                        ToastUtils.showShort("无线配对...")
                        mConfigStatus = ConfigStatus.wifipair
                        ToastUtils.showShort("smartConfig success")
                        stopLeChengConfig()
                        mHandler?.removeCallbacks(progressPoll)
                        if (!isPolling) checkOnline()
                    }
                    startPolling -> {
                        checkOnline()
                    }
                    asynWaitOnlineTimeOut -> {
                        Log.d("OpenApiHelper", "checkIsOnlineTimeOut")
                    }
                    successOnline -> {
                        Log.d("OpenApiHelper", "successOnline")
                        requestLeChengAddDevice()
                    }
                    else -> {
                    }
                }
            }
        }
        // Null when the phone is not on this SSID or the scan list lacks it; the SDK receives it
        // unchanged.
        val mCapabilities = getWifiCapabilities(wifiSSID!!)
        mHandler?.postDelayed(progressRun, PROGRESS_TIMEOUT_TIME.toLong())
        // 轮询10秒后查询是否在线
        mHandler?.postDelayed(progressPoll, 10000)
        LCOpenSDK_ConfigWifi.configWifiStart(
            addDeviceModel?.deviceSerial!!,
            wifiSSID, wifiPwd,
            mCapabilities,
            mHandler
        )
    }

    /**
     * Looks at scan results only when the phone's current network equals ssid once quotes are
     * removed, for example "\"Home\"" compared as Home. The first scan entry whose SSID matches
     * supplies the capabilities.
     */
    private fun getWifiCapabilities(ssid: String): String? {
        var mCapabilities: String? = null
        var mScanResult: ScanResult? = null

        val mWifiManager = mView.thisContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?

        if (mWifiManager != null) {
            val mWifi = mWifiManager.connectionInfo
            if (mWifi != null && mWifi.ssid != null && mWifi.ssid.replace("\"".toRegex(), "") == ssid) {
                val mList = mWifiManager.scanResults
                if (mList != null) {
                    for (item in mList) {
                        if (item.SSID.replace("\"".toRegex(), "") == ssid) {
                            mScanResult = item
                            break
                        }
                    }
                }
            }
        }

        if (mScanResult != null) {
            mCapabilities = mScanResult.capabilities
        }

        return mCapabilities
    }

    /**
     * Cancels the 60 s timeout and stops the SDK configuration. It is used by the timeout, the
     * 1000 callback, and the online and failure branches of a query-state poll.
     */
    private fun stopLeChengConfig() {
        mHandler?.removeCallbacks(progressRun)
        LCOpenSDK_ConfigWifi.configWifiStop()
    }


    /**
     * Asks whether the serial is online. Each reply either finishes the run, schedules another
     * startPolling message 2 s later, or reports failure. Nothing is done once isOffline is false.
     */
    private fun checkOnline() {
        val business = LeChengBusiness.getInstance()
        business.checkOnline(
            addDeviceModel?.deviceSerial!!,
            object : Handler() {
                override fun handleMessage(msg: Message) {
                    if (!isOffline) {
                        return
                    }
                    val retObject = msg.obj as LeChengBusiness.RetObject
                    when (msg.what) {
                        0 -> {

                            val resp = retObject.resp as DeviceOnline.Response
                            // The online flag is compared as the string "1".
                            if (resp.data.onLine == "1") {

                                when (mConfigStatus) {
                                    ConfigStatus.wired -> {
                                        Log.d("OpenApiHelper", "有线配对....")
                                    }
                                    // In query state the poll found the device before the SDK
                                    // callback, so the SDK configuration is stopped here. In
                                    // wifipair state it was already stopped by the 1000 handler.
                                    ConfigStatus.query -> {
                                        Log.d("OpenApiHelper", "轮询....")
                                        stopLeChengConfig()
                                    }
                                    else -> {
                                    }
                                }
                                ToastUtils.showShort("Online")
                                // Cleared before successOnline is sent, so any reply still in
                                // flight returns early instead of adding the device twice.
                                isOffline = false
                                mHandler?.obtainMessage(successOnline)?.sendToTarget()
                            } else {
                                if (mConfigStatus == ConfigStatus.wired) {
                                    Log.d("OpenApiHelper", "offline..... wired")
                                    ToastUtils.showShort("offline")
                                } else {
                                    // 轮询，查询一次后推迟2秒查询
                                    if (time > 0) {
                                        Log.d("OpenApiHelper", "offline..... try again checkOnline")
                                        // Spaces retries 2 s apart without blocking the
                                        // looper thread.
                                        time--
                                        mHandler?.sendEmptyMessageDelayed(startPolling, 2000)
                                    } else {
                                        Log.d("OpenApiHelper", "offline..... try again max")
                                        // Restores the full budget for the next configLeChengDev
                                        // once retries run out.
                                        time = 25
                                        mView.hideLoadingView()
                                        ToastUtils.showShort("offline")
                                        Logger.e("offline")
                                    }
                                }
                            }
                        }
                        -1000 ->
                            if (time > 0) {
                                Log.d("OpenApiHelper", "code:-1000..... try again checkOnline")
                                time--
                                mHandler?.sendEmptyMessageDelayed(startPolling, 2000)
                            }
                        else -> {
                            // For any other code, a failed query-state poll also stops the SDK
                            // configuration, and the SDK message is toasted.
                            when (mConfigStatus) {
                                ConfigStatus.wired -> {
                                    Log.d("OpenApiHelper", "有线配对失败....")
                                }
                                ConfigStatus.query -> {
                                    Log.d("OpenApiHelper", "轮询失败....")
                                    Logger.e("轮询失败")
                                    stopLeChengConfig()
                                }
                                else -> {
                                }
                            }
                            ToastUtils.showShort(retObject.msg)
                        }
                    }
                }
            })
    }

    /**
     * Binds the serial with its verify code. On success it sends successAddDevice to mHandler;
     * otherwise it toasts the SDK's message.
     */
    private fun bindDevice() {
        val business = LeChengBusiness.getInstance()
        business.bindDevice(
            addDeviceModel?.deviceSerial!!,
            addDeviceModel!!.verifyCode!!, object : Handler() {
                override fun handleMessage(msg: Message) {
                    val retObject = msg.obj as LeChengBusiness.RetObject
                    if (msg.what == 0) {
                        mHandler?.obtainMessage(successAddDevice)?.sendToTarget()
                    } else {
                        ToastUtils.showShort(retObject.msg)
                    }
                }
            })
    }


}
