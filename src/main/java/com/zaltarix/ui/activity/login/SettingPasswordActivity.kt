/*
 * Runs the set-password step of registration: the user enters an SMS code and a new password, and
 * the presenter checks them and reports back through the View callbacks. Sending a code is allowed
 * only while the send label shows its default text; sendVerificationView then replaces that text
 * with a 60-second countdown and restores it at zero, which reopens sending. fillPhoneCode lets
 * the presenter drop a received code into the field, and navigatorToNext passes the user id and
 * optional family data on to the personal-information screen. The countdown subscription is kept
 * in a field so both the countdown itself and onDestroy can stop it.
 */
package com.zaltarix.ui.activity.login

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.login.FamilyJsonBean
import com.zaltarix.presenter.SettingPasswordPresenter
import com.zaltarix.presenter.contract.SettingPasswordContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import com.jakewharton.rxbinding2.view.RxView
import com.umeng.analytics.MobclickAgent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SettingPasswordActivity: BaseActivity<SettingPasswordPresenter>(), SettingPasswordContract.View {
    /**
     * Set only in sendVerificationView; onDestroy checks isInitialized because no code may ever
     * have been sent.
     */
    private lateinit var countDownDisposable: Disposable
    override fun thisContext(): Activity {
        return this
    }
    override fun navigatorToNext(userId: String, data: FamilyJsonBean?) {
        val bundle = Bundle()
        bundle.putString("go.home.EXTRA_REGISTER_USER_ID", userId)
        // The data extra is added only when present, so the next screen must handle its absence.
        if (data != null) {
            bundle.putParcelable("go.home.EXTRA_REGISTER_USER_DATA", data)
        }
        navigator.navigateTo(this,RegisterPersonalInformationActivity::class.java,bundle)
    }
    override fun fillPhoneCode(data: String) {
        // An empty code is ignored so the user's typing is not wiped.
        if (TextUtils.isEmpty(data)) return
        findViewById<EditText>(R.id.verificationCodeEdt).setText(data)
        // Puts the caret after the filled-in code.
        findViewById<EditText>(R.id.verificationCodeEdt).setSelection(data.length)
    }
    override fun sendVerificationView() {
        // Counts down from 59 once per second
        val observer = Observable.interval(1, TimeUnit.SECONDS)
                .map { 59.minus(it.toInt()) }
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // Ticks run 0, 1, 2…, mapped to 59, 58, 57…, so the label shows 59s first and
                    // reaches 0 after sixty seconds.
                    findViewById<TextView>(R.id.sendVerificationTv).setText("${it}s重新发送")
                    // At zero the subscription disposes itself and the default label returns,
                    // which is the text the click handler below checks for.
                    if (it <= 0) {
                        countDownDisposable.dispose()
                        findViewById<TextView>(R.id.sendVerificationTv).setText("发送验证码")
                    }
                }
                .subscribeWith(NetDisposable())
        // Assigned straight after subscribing; the first tick comes a second later, so the field
        // is set before doOnNext can use it.
        countDownDisposable = observer
    }
    override fun showContentView() {
        setSimulateToolBar("设置密码")
        findViewById<EditText>(R.id.loginPasswordEdt).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        mPresenter.phoneNumber = AndroidApplication.getLoginModel().phoneNumber
        // Local flag for whether the password is currently shown; the click handler flips it after
        // each change.
        var isVisPss = false
        RxView.clicks(findViewById<ImageView>(R.id.passwordVisibilityIv))
                .doOnNext {
                    if (!isVisPss){
                        findViewById<EditText>(R.id.loginPasswordEdt).setSelection(findViewById<EditText>(R.id.loginPasswordEdt).length())
                        findViewById<EditText>(R.id.loginPasswordEdt).inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        findViewById<ImageView>(R.id.passwordVisibilityIv).setImageDrawable(resources.getDrawable(R.mipmap.keep_secret))
                    }else{
                        findViewById<EditText>(R.id.loginPasswordEdt).setSelection(findViewById<EditText>(R.id.loginPasswordEdt).length())
                        findViewById<EditText>(R.id.loginPasswordEdt).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        findViewById<ImageView>(R.id.passwordVisibilityIv).setImageDrawable(resources.getDrawable(R.mipmap.password_visible))
                    }
                    isVisPss = !isVisPss
                }
                .subscribe()
        findViewById<Button>(R.id.loginFinishBtn).setOnClickListener {
            onLoginFinishBtnClicked()
            // The typed password is stored on the login model after every tap, whether or not the
            // checks below let the request go out.
            AndroidApplication.getLoginModel().pwd = findViewById<EditText>(R.id.loginPasswordEdt).text.toString()
        }
        findViewById<TextView>(R.id.sendVerificationTv).setOnClickListener {
            // While the countdown shows, the label differs from the default text, so taps are
            // ignored until it finishes.
            if (findViewById<TextView>(R.id.sendVerificationTv).text == "发送验证码") {
                onSendVerificationClicked()
            }
        }
    }
    /**
     * Sends nothing, with no message, unless both the password and the code are non-empty.
     */
    private fun onLoginFinishBtnClicked() {
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.loginPasswordEdt).text.toString())) {
            return
        }
        if (TextUtils.isEmpty(findViewById<EditText>(R.id.verificationCodeEdt).text.toString())) {
            return
        }
        mPresenter.requestPhoneCode(findViewById<EditText>(R.id.verificationCodeEdt).text.toString(),findViewById<EditText>(R.id.loginPasswordEdt).text.toString())
    }
    private fun onSendVerificationClicked() {
        mPresenter.requestSendPhoneCode()
    }
    override fun initInject() {
        getActivityComponent().inject(this)
    }
    override fun getLayout(): Int = R.layout.activity_set_password
    override fun initEventAndData() {
        mPresenter.getContactData()
    }
    override fun onResume() {
        super.onResume()
        // Reports session start and end to Umeng analytics for this screen.
        MobclickAgent.onResume(this)
    }
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
    override fun onDestroy() {
        // Stops a running countdown so it does not keep updating this screen's views after it is
        // destroyed.
        if (::countDownDisposable.isInitialized && !countDownDisposable.isDisposed) {
            countDownDisposable.dispose()
        }
        super.onDestroy()
    }
}
