/*
 * Drives the login screen: it wires the login, register and forgot-password controls, validates
 * typed credentials and passes them to the presenter. Results come back through the
 * LoginContract.View callbacks, which open the home screen, a house-selection screen or the
 * reapply dialog. On resume it can also log in once, without any input, using the phone number and
 * password kept in AndroidApplication's login model. Umeng session tracking is opened in onResume
 * and closed in onPause.
 */
package com.zaltarix.ui.activity.login

import android.content.Intent
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.LoginPresenter
import com.zaltarix.presenter.contract.LoginContract
import com.zaltarix.ui.activity.HomeActivity
import com.zaltarix.ui.dialog.ReapplyDialog
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_login.*

/**
 * @Description    // 登录
 */
class LoginActivity : BaseActivity<LoginPresenter>(), LoginContract.View {

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_login
    }

    override fun initEventAndData() {
        mPresenter.getContactData()
    }

    override fun showContentView() {
        loginBtn.setOnClickListener {
            onLoginClicked()
        }
        registerBtn.setOnClickListener {
            onRegisterBtnClicked()
        }
        forgetPasswordTv.setOnClickListener {
            onForgetPasswordTvClicked()
        }
    }

    override fun thisContext(): LoginActivity {
        return this
    }

    override fun loginSuccess() {
        // The flag asks for activities above an existing HomeActivity to be cleared, and finish()
        // removes this screen, so Back from home does not land on login.
        navigator.navigateTo(this, HomeActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP)
        finish()
    }

    override fun onResume() {
        super.onResume()
        // The extra is cleared once read, so the auto login runs only once for this intent.
        // It is skipped if the stored phone number or password is null.
        if (intent.getIntExtra("go.home.EXTRA_AUTO_LOGIN_FLAG", 0) == 1) {
            intent.removeExtra("go.home.EXTRA_AUTO_LOGIN_FLAG")
            val phone = AndroidApplication.getLoginModel().phoneNumber
            val pwd = AndroidApplication.getLoginModel().pwd
            phoneNumEdt.setText(phone)
            if (phone != null && pwd != null) {
                // The stored password goes to requestLoginMD5 rather than the requestLogin used
                // for typed input. The phone field is filled even when the login itself is
                // skipped.
                mPresenter.requestLoginMD5(phone, pwd)
            }
        }
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }


    // 登录
    fun onLoginClicked() {
        // Checks run in order: empty phone, then phone format by RegexUtils.isMobileExact, then
        // empty password. The first failure shows a short toast and stops, so the presenter only
        // gets a well-formed phone number and a non-empty password. The password's content is not
        // otherwise checked.
        if (phoneNumEdt.text.toString().isEmpty()) {
            ToastUtils.showShort("电话号码不能为空")
            return
        }
        if (!RegexUtils.isMobileExact(phoneNumEdt.text)) {
            ToastUtils.showShort("请填写正确的电话号码")
            return
        }

        if (loginNumEdt.text.toString().isEmpty()) {
            ToastUtils.showShort("密码不能为空")
            return
        }

        mPresenter.requestLogin(phoneNumEdt.text.toString(), loginNumEdt.text.toString())
    }

    // 注册
    fun onRegisterBtnClicked() {
        navigator.navigateTo(this, RegisterActivity::class.java)
    }

    // 忘记密码
    fun onForgetPasswordTvClicked() {
        navigator.navigateTo(this, ForgetPasswordActivity::class.java)
    }

    override fun navigateToLocation() {
        navigator.navigateTo(this, ChooseLocationHouseActivity::class.java)
    }


    override fun toChoiceDefaultHouse() {
        navigator.navigateTo(this, ChoiceDefaultHouseActivity::class.java)
    }


    override fun showReapplyView() {
        // Called through the view contract; choosing reapplyHouse reuses navigateToLocation to
        // open location selection.
        val dialog = ReapplyDialog(this, R.style.BaseDialog)
        dialog.show()
        // Only reapplyHouse leads anywhere. Any other item id does nothing here.
        dialog.dialogItemClickListener = (object : ReapplyDialog.DialogItemClickListener {
            override fun onDialogItemClick(viewId: Int) {
                when (viewId) {
                    R.id.reapplyHouse -> {
                        navigateToLocation()
                    }
                }
            }
        })
    }


}
