/*
 * Opens the wallet screen with a launch intent factory, injection into the activity component and
 * the wallet layout. It sets a toolbar title during initEventAndData and pairs analytics calls on
 * resume and pause.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.MyWalletPresenter
import com.zaltarix.presenter.contract.MyWalletContract
import com.umeng.analytics.MobclickAgent

class MyWalletActivity: BaseActivity<MyWalletPresenter>(),
                        MyWalletContract.View{
    companion object {
        fun getCallingIntent(context: Context): Intent {
            val intent = Intent(context, MyWalletActivity::class.java)
            return intent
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

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_wallet
    }

    override fun initEventAndData() {
        setSimulateToolBar("钱包")

    }

    /**
     * Left empty, so the screen shows only its layout and the toolbar title set earlier.
     */
    override fun showContentView() {
    }

    override fun thisContext(): Activity {
        return this
    }
}
