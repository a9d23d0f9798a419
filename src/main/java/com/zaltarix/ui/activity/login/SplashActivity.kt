/*
 * Shows the splash screen and, after one second, asks the presenter to log in over the network
 * when connected or from local data when not. The presenter then calls toNextHomeActivity or
 * toNextLoginActivity, and each marks the app status normal, opens the next screen and finishes
 * the splash. It also starts a background service by action and package name each time the content
 * view is shown.
 */
package com.zaltarix.ui.activity.login

import android.app.Activity
import android.content.Intent
import android.os.Handler
import com.blankj.utilcode.util.NetworkUtils
import com.zaltarix.R
import com.zaltarix.app.AppStatus
import com.zaltarix.app.AppStatusManager
import com.zaltarix.base.NoRecycleBaseActivity
import com.zaltarix.presenter.SplashPresenter
import com.zaltarix.presenter.contract.SplashContract
import com.zaltarix.ui.activity.HomeActivity
import com.umeng.analytics.MobclickAgent

class SplashActivity : NoRecycleBaseActivity<SplashPresenter>(), SplashContract.View {
    override fun showContentView() {
        if (NetworkUtils.isConnected()){
            // Handler() binds to the current thread's looper, so the login request runs on the UI
            // thread one second later.
            Handler().postDelayed({ mPresenter.requestLogin() }, 1000L)
        } else{
            Handler().postDelayed({ mPresenter.requestLocalLogin() }, 1000L)
        }

        var intent: Intent = Intent()
        // Starts the service by action and explicit package rather than by class.
        intent.setAction("com.zaltarix.service.SocketReceiveService")
        intent.setPackage("com.zaltarix")
        startService(intent)


    }
    override fun thisContext(): Activity {
        return this
    }
    override fun initInject() {
        getActivityComponent().inject(this)
    }
    override fun getLayout(): Int = R.layout.activity_splash
    override fun initEventAndData() {
        mPresenter.getContactData()
    }
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
    override fun toNextHomeActivity() {
        // Sets the app status to normal before leaving, so later screens see a normal start.
        AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL)
        navigator.navigateTo(this,HomeActivity::class.java,null)
        // Must follow the navigation call to apply the custom animations to that transition.
        this.overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)
        finish()
    }
    override fun toNextLoginActivity() {
        AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL)
        navigator.navigateTo(this,LoginActivity::class.java)
        // Finishing the splash keeps it off the back stack.
        finish()
    }
}
