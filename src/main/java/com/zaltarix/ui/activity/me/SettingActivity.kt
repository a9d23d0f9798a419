/*
 * Settings screen that links to password reset, PAD password setup, the update log, an about page
 * shown in the web view, a version check, cache clearing and logout. Logout takes two steps: the
 * confirm dialog clears local preferences and asks the presenter to log out, and the presenter
 * then calls loginOut back. That callback drops the login model, opens the login screen, clears
 * the login disk cache and user data, and closes this screen.
 */
package com.zaltarix.ui.activity.me

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.app.BaseApplication
import com.zaltarix.data.utils.CachePathUntil
import com.zaltarix.presenter.SettingPresenter
import com.zaltarix.presenter.contract.SettingContract
import com.zaltarix.ui.activity.CommonWebViewActivity
import com.zaltarix.ui.activity.login.ForgetPasswordActivity
import com.zaltarix.ui.activity.login.LoginActivity
import com.zaltarix.ui.activity.login.SettingPADPasswordActivity
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_setting.*

class SettingActivity :BaseActivity<SettingPresenter>(), SettingContract.View{
    override fun showContentView() {
    }

    override fun thisContext(): Activity = this

    override fun initInject() = getActivityComponent().inject(this)

    override fun getLayout(): Int = R.layout.activity_setting

    override fun initEventAndData() {
        setSimulateToolBar("设置")
        login_out_btn.setOnClickListener{onViewClicked()}
        settingPassword.setOnClickListener {
            var bundle = Bundle()
            // ForgetPasswordActivity receives this extra with the value 1.
            bundle.putInt("go.home.EXTRA_ForgetPassword",1)
            navigator.navigateTo(this,ForgetPasswordActivity::class.java,bundle)
        }
        settingPadPassword.setOnClickListener {
            var bundle = Bundle()
            navigator.navigateTo(this,SettingPADPasswordActivity::class.java,bundle)
        }
        updateLog.setOnClickListener {
          mPresenter.updateLog()
        }
        regardGoHome.setOnClickListener {
            var bun = Bundle()
            // The control key 1 and the page address are read by CommonWebViewActivity to load the
            // about page.
            bun.putInt("go.home.EXTRA_COMMON_WEB_CONTROL_KEY",1)
            bun.putString("go.home.EXTRA_COMMON_WEB_URL","http://company.example/h5/project/app/about.html")

            navigator.navigateTo(this,CommonWebViewActivity::class.java,bun)
        }
        // The label is the installed version name followed by a fixed "_Fullrelease" suffix.
        version.text = "版本号：" + AppUtils.getAppVersionName() + "_Fullrelease"
        checkVersion.setOnClickListener {
            mPresenter.requestVersion()
        }
        clearCache.setOnClickListener {
            // Clears the default disk cache and then re-reads its size, so the label shows the new
            // total, typically 0, as a raw byte count with no formatting.
            CacheDiskUtils.getInstance().clear()
            cacheSize.text = CacheDiskUtils.getInstance().cacheSize.toString()
        }
        // Shows the current cache size in bytes when the screen opens.
        cacheSize.text = CacheDiskUtils.getInstance().cacheSize.toString()
    }

    override fun showError(msg: String?) {
    }

    /*
    * 退出当前用户登录
    * */
    private fun onViewClicked() {
            AlertDialog.Builder(this)
                    .setMessage("确定要退出回家啦吗？")
                    .setPositiveButton("确定") { dialog, id ->
                        dialog.dismiss()
                        // Every entry in this preferences file is wiped before the logout request
                        // is sent, whatever the server later answers.
                        var sp = thisContext().getSharedPreferences("hjl_data",Context.MODE_PRIVATE)
                        sp?.edit()?.clear()?.apply()
                        mPresenter.requestLoginOut()
                    }
                    .setNegativeButton("取消") { dialog, id -> dialog.dismiss() }
                    .create().show()
    }

    /*
    * 退出当前登录
    * */
    override fun loginOut() {
        // The login model is set to null before navigating, so the login screen starts without a
        // current user. FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing login screen
        // in the back stack.
        AndroidApplication.setLoginModel(null)
        navigator.navigateTo(this, LoginActivity::class.java, Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // This clears only the cache directory named "Login", not the default cache that the
        // clear-cache button empties.
        var cacheDiskUtil = CacheDiskUtils.getInstance(CachePathUntil.receiptCacheFilePath(BaseApplication.getBaseApplication(),"Login"))
        cacheDiskUtil.clear()
        AndroidApplication.clearUserData()
        finish()
    }

    // Paired with MobclickAgent.onPause so analytics counts the time this screen is in the
    // foreground.
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
