/*
 * Decides where the app goes after the splash screen. getContactData installs a LoginBus on
 * loginBusiness whose success and failure callbacks both call toNextHomeActivity, with every other
 * callback left empty. requestLogin then either replays saved credentials through loginBusiness or
 * moves straight on. requestLocalLogin instead restores the login model from the disk cache. The
 * socket listener methods do nothing.
 */
package com.zaltarix.presenter

import android.content.Context
import android.text.TextUtils

import com.blankj.utilcode.util.CacheDiskUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.app.BaseApplication
import com.zaltarix.data.net.socket.HJLSocketListener
import com.zaltarix.data.utils.CachePathUntil
import com.zaltarix.data.utils.GsonUntil
import com.zaltarix.model.Login.LoginModel
import com.zaltarix.presenter.contract.SplashContract
import com.google.gson.Gson

import javax.inject.Inject

class SplashPresenter @Inject
constructor(private var loginBusiness: LoginBusiness) : RxPresenter<SplashContract.View>(), SplashContract.Presenter, HJLSocketListener {

    override fun getContactData() {
        mView.showContentView()

        // Needs to run before requestLogin so that a login started there reports to these
        // callbacks.
        loginBusiness.bus = (object : LoginBus {
            override fun showLoadingView() {
            }

            override fun hideLoadingView() {
            }

            // Failure leads to the same screen as success, so the splash never stalls on a failed
            // login.
            override fun loginFail() {
                mView.toNextHomeActivity()
            }

            override fun toChoiceDefaultHouse() {
            }

            override fun saveLoginInfo(phoneNumber: String, pwd: String) {

            }

            override fun loginSuccess() {
                mView.toNextHomeActivity()
            }

            override fun showReapplyView() {
            }

            override fun navigateToLocation() {
            }
        })
    }

    //缓存登录检测
    fun requestLocalLogin() {
        // The default is the current login model as JSON, so a missing cache entry just re-parses
        // the model already held.
        val dataJson = CacheDiskUtils.getInstance(CachePathUntil.receiptCacheFilePath(BaseApplication.getBaseApplication(), "Login")).getString("CACHE_KEY_LOGIN_SUC", Gson().toJson(AndroidApplication.getLoginModel()))
        // A null or non-LoginModel result throws at this cast.
        val loginModel = GsonUntil<LoginModel>().jsonToObject(dataJson, LoginModel::class.java) as LoginModel
        AndroidApplication.setLoginModel(loginModel)
        mView.toNextHomeActivity()
    }

    fun requestLogin() {
        //自动登录
        val preferences = mView.thisContext()?.getSharedPreferences("hjl_data", Context.MODE_PRIVATE)
        // A null context throws at the !!, before any credentials are read.
        val phoneNum = preferences!!.getString("phoneNumber", "")
        val passWord = preferences.getString("pwd", "")
        // Both values must be non-empty; if either is blank, login is skipped and the app moves
        // on.
        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(passWord)) {
            loginBusiness.requestLoginMD5(phoneNum, passWord)
        } else {
            mView.toNextHomeActivity()
        }
    }

    // Socket events are ignored on this screen.
    override fun onConnect() {}

    override fun onConnectBreak() {

    }

    override fun onConnectFailed() {

    }

    override fun onReceive(receiveStr: String?) {}

    override fun onSendSuccess(s: String?) {}

}
