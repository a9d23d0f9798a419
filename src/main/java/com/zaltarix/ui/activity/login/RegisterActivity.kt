/*
 * Runs the first registration step. The presenter loads contact data on start, and the next button
 * sends the typed phone number to it. The view callbacks navigatorToNext and finishView then open
 * SettingPasswordActivity or close this screen, and the have-an-account link also just closes it.
 */
package com.zaltarix.ui.activity.login

import android.app.Activity
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.RegisterPresenter
import com.zaltarix.presenter.contract.RegisterContract
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_register.*

/**
 * @Description    // 注册
 */
class RegisterActivity : BaseActivity<RegisterPresenter>(), RegisterContract.View {

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_register
    }

    override fun initEventAndData() {
        setSimulateToolBar("注册")
        mPresenter.getContactData()
    }

    override fun showContentView() {
        registerNextBtn.setOnClickListener {
            onRegisterNextBtnClicked()
        }

        hadAccountTv.setOnClickListener {
            onHadAccountClicked()
        }
    }

    override fun thisContext(): Activity {
        return this
    }

    override fun finishView() {
        finish()
    }

    override fun navigatorToNext(phoneNumber: String) {
        this.navigator.navigateTo(this, SettingPasswordActivity::class.java)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    private fun onHadAccountClicked() {
        finishView()
    }

    private fun onRegisterNextBtnClicked() {
        // Nothing happens, not even a message, unless the phone field is non-empty and the
        // protocol box is ticked. The number's format is not checked here.
        if (phoneNumEdt.text.isNotEmpty() && protocolCbox.isChecked) {
            mPresenter.requestPhoneNumber(phoneNumEdt.text.toString())
        }
    }

}
