/*
 * Drives a login request through the repository and routes the outcome to a LoginBus listener.
 * requestLoginMD5 fetches the login result, branches on loginStatus and house data to store the
 * login model in AndroidApplication, tells the bus which screen to show and records a code in
 * stuts. When a current house exists, it then chains a home automation config request. The bus's
 * loading, success and failure callbacks fire from that chain, and every call on the bus is
 * null-safe, so it must be set before a request for anything to reach the view.
 */
package com.zaltarix.presenter

import android.content.pm.PackageManager

import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.data.app.BaseApplication
import com.zaltarix.data.net.socket.HJLSocket
import com.zaltarix.data.repository.HomeAutomationDataRepository
import com.zaltarix.data.repository.LoginDataRepository
import com.zaltarix.data.utils.CachePathUntil
import com.zaltarix.data.utils.HJLMD5Util
import com.zaltarix.domain.model.smart.HomeAutomation
import com.zaltarix.mapper.HomeAutomationModelMapper
import com.zaltarix.mapper.LoginModelMapper
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import com.google.gson.Gson
import com.igexin.sdk.PushManager
import com.umeng.analytics.MobclickAgent

import io.reactivex.Observable

import javax.inject.Inject

class LoginBusiness @Inject constructor(
    private val loginDataRepository: LoginDataRepository,
    private val homeAutomationDataRepository: HomeAutomationDataRepository,
    private val loginModelMapper: LoginModelMapper,
    private val hJLSocket: HJLSocket,
    private val context: AndroidApplication
) {

    /**
     * Listener set by the caller; while it is null, results are still processed and stored but
     * nothing is reported.
     */
    var bus: LoginBus? = null

    /**
     * Hashes the plain password with HJLMD5Util before delegating, so both entry points send the
     * same hashed form.
     */
    fun requestLogin(phoneNum: String, passWord: String) {
        requestLoginMD5(phoneNum, HJLMD5Util.encrypt(passWord))
    }

    fun requestLoginMD5(phoneNum: String, passWord: String) {
        bus?.showLoadingView()
        loginDataRepository
            .getLogin(phoneNum, passWord)
            .compose(RxUtil.rxSchedulerHelper())
            .doOnNext {
                // Status "-2" stores the model and goes to the location screen (stuts 1). Other
                // statuses except "-1" continue only when a house or a non-empty house list is
                // present, and everything else falls to the reapply branch (stuts 2).
                if (it.loginStatus == "-2") {
                    AndroidApplication.setLoginModel(loginModelMapper.transform(it))
                    bus?.navigateToLocation()
                    stuts = 1
                } else if (it.loginStatus != "-1" && (it.house != null || it.houseList?.isEmpty() == false)) {
                    // A house list without a current house means the user must first pick a
                    // default house (stuts 3).
                    if (it.house == null && it.houseList != null) {
                        AndroidApplication.setLoginModel(loginModelMapper.transform(it))
                        bus?.toChoiceDefaultHouse()
                        stuts = 3
                    } else if (it.house != null) {
                        // With a current house, credentials are saved and the model is stored; the
                        // socket opens only when that house has a device MAC, which also sets
                        // stuts 4.
                        bus?.saveLoginInfo(it.user?.phoneNumber!!, it.user?.pwd!!)
                        AndroidApplication.setLoginModel(loginModelMapper.transform(it))
                        if (AndroidApplication.getLoginModel().curHouseModel.deviceMac != null) {
                            val deviceId = AndroidApplication.getLoginModel().curHouseModel.deviceMac!!
                            hJLSocket.connect("socket.server.example", 8235, deviceId)
                            hJLSocket.accountId = AndroidApplication.getLoginModel().userId
                            stuts = 4
                        }
                        // Push binding, analytics sign-in and a JSON copy of the login model in
                        // the "Login" disk cache happen whether or not the socket was opened.
                        requestSendBind(it.user?.id, it.house?.comId)
                        MobclickAgent.onProfileSignIn(it.user?.id)
                        CacheDiskUtils.getInstance(CachePathUntil.receiptCacheFilePath(BaseApplication.getBaseApplication(), "Login")).put("CACHE_KEY_LOGIN_SUC", Gson().toJson(AndroidApplication.getLoginModel()))
                    } else
                        ToastUtils.showShort(it.msg)
                } else {
                    AndroidApplication.setLoginModel(loginModelMapper.transform(it))
                    bus?.showReapplyView()
                    stuts = 2
                }
            }
            .flatMap {
                // Only a result with a current house goes on to the home automation config.
                // Results without one, including the choose-house branch, emit an error instead,
                // so doOnError calls loginFail for them.
                if (it.house != null) {
                    return@flatMap homeAutomationDataRepository
                        .requestHomeAutomationConfig(AndroidApplication.getLoginModel().userId!!, it.house!!.typeId!!, it.house!!.id!!)
                        .compose(RxUtil.rxSchedulerHelper())
                        .doOnNext { homeAutomation ->
                            HomeAutomationModelMapper(homeAutomation)
                        }
                } else
                    return@flatMap Observable.error<HomeAutomation>(Throwable("暂无房屋信息"))
            }
            .doOnNext {
                // Runs once the config arrives, so loginSuccess means both the login and the
                // config request succeeded.
                bus?.hideLoadingView()
                bus?.loginSuccess()
            }
            .doOnError {
                bus?.hideLoadingView()
                bus?.loginFail()
            }
            .doOnComplete {
                bus?.hideLoadingView()
            }
            .subscribe(NetDisposable<HomeAutomation>())
    }

    /**
     * Binds this device's push client id to the user and community ids. It returns early when
     * either id is null, and the bind call's result and errors are ignored.
     */
    fun requestSendBind(proId: String?, comId: String?) {
        if (proId == null) return
        if (comId == null) return
        if (context == null) return
        var clientId = PushManager.getInstance().getClientid(context)
        loginDataRepository.requestSendBind(clientId, proId, comId)
            .subscribe({

            }, {

            }, {

            })
    }

    /**
     * Reads the push app id, secret and key from the application's manifest meta-data; a lookup
     * failure is printed, not thrown.
     */
    private fun parseManifests() {
        val packageName = context.applicationContext.packageName
        try {
            val info = context.packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            if (null != info.metaData) {
                val appId = info.metaData.getString("PUSH_APPID")
                val appSecret = info.metaData.getString("PUSH_APPSECRET")
                val appkey = info.metaData.getString("PUSH_APPKEY")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Outcome code of the last login: 0 before any, 1 location, 2 reapply, 3 choose house, 4
     * socket connected.
     */
    var stuts :Int = 0
}
