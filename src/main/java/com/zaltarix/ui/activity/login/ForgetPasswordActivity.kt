/*
 * Handles the forgotten-password and change-password flows on one screen; an int extra chooses
 * between them and only changes the toolbar title. The main button's label marks the step. While
 * it shows the first-step label, a click submits the verification code. showForgetPasswordTwoView
 * then hides the phone fields, shows the two new-password fields and relabels the button, after
 * which a click submits the new password only if both entries match. Sending a code starts a
 * one-minute countdown on the send link, and the link's changed label blocks resending until it
 * resets.
 */
package com.zaltarix.ui.activity.login

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.ForgetPasswordPresenter
import com.zaltarix.presenter.contract.ForgetPasswordContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import com.umeng.analytics.MobclickAgent

import io.reactivex.Observable
import io.reactivex.observers.DisposableObserver

import java.util.concurrent.TimeUnit

class ForgetPasswordActivity : BaseActivity<ForgetPasswordPresenter>(), ForgetPasswordContract.View {
    /**
     * Assigned only by sendVerificationView. Because it is lateinit, onDestroy checks
     * isInitialized before disposing, in case no code was ever sent.
     */
    private lateinit var disposableObserver: DisposableObserver<Int>
    var flag = 0;

    override fun getLayout(): Int {
        return R.layout.activity_forget_password
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initEventAndData() {
        mPresenter.getContactData()
    }

    override fun showContentView() {
        //0 为 忘记密码 ,1为 修改密码
        flag = intent.getIntExtra("go.home.EXTRA_ForgetPassword", 0)
        if (flag == 0) {
            setSimulateToolBar("忘记密码")
        } else {
            setSimulateToolBar("修改密码")
        }

        findViewById<Button>(R.id.registerNextBtn).setOnClickListener {
            if (findViewById<Button>(R.id.registerNextBtn).text.toString() == "下一步")
                mPresenter.requestPhoneCode(findViewById<EditText>(R.id.verificationCodeEdt).text.toString())

            if (findViewById<Button>(R.id.registerNextBtn).text.toString() == "确定")
                if (findViewById<EditText>(R.id.newPasswordAgain).text.toString() == findViewById<EditText>(R.id.newPassword).text.toString())
                    mPresenter.requestResetPwd(findViewById<EditText>(R.id.newPasswordAgain).text.toString())
                else
                    ToastUtils.showShort("密码不一致,请重新输入")

        }

        findViewById<TextView>(R.id.sendVerification).setOnClickListener {
            if (findViewById<TextView>(R.id.sendVerification).text.toString() == "发送验证码")
                mPresenter.requestSendPhoneCode(findViewById<EditText>(R.id.phoneNumEdt).text.toString())
        }

    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        if (::disposableObserver.isInitialized) disposableObserver.dispose()
        super.onDestroy()
    }

    override fun thisContext(): Activity {
        return this
    }

    override fun showForgetPasswordTwoView() {
        findViewById<EditText>(R.id.phoneNumEdt).visibility = View.GONE
        findViewById<LinearLayout>(R.id.verificationCodeLayout).visibility = View.GONE
        findViewById<EditText>(R.id.newPassword).visibility = View.VISIBLE
        findViewById<EditText>(R.id.newPasswordAgain).visibility = View.VISIBLE
        findViewById<Button>(R.id.registerNextBtn).text = "确定"
    }

    override fun finishView() {
        finish()
    }

    override fun sendVerificationView() {
        // interval emits 0, 1, 2… starting one second after subscription, and these map to 59, 58…
        // down to 0 on the sixtieth tick. At 0 the observer disposes itself and restores the send
        // label. The self-reference inside doOnNext works because the first tick arrives after
        // subscribeWith has returned and the field is assigned.
        disposableObserver = Observable.interval(1, TimeUnit.SECONDS)
                .map { 59 - it.toInt() }
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    findViewById<TextView>(R.id.sendVerification).text = it.toString() + "s重新发送"
                    if (it <= 0) {
                        disposableObserver.dispose()
                        findViewById<TextView>(R.id.sendVerification).text = "发送验证码"
                    }
                }
                .subscribeWith(NetDisposable())
    }

}
