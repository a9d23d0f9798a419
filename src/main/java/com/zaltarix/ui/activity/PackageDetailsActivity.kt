/*
 * Hosts the package details screen, which is launched through getCallingIntent with an intent that
 * carries no extras. It injects its presenter, inflates activity_my_package and reports resume and
 * pause to analytics. initEventAndData, showContentView and showError have empty bodies, so
 * nothing beyond the layout is loaded or shown.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.PackageDetailsPresenter
import com.zaltarix.presenter.contract.PackageDetailsContract
import com.umeng.analytics.MobclickAgent

class PackageDetailsActivity:BaseActivity<PackageDetailsPresenter>(),PackageDetailsContract.View {
    companion object {
        fun getCallingIntent(context: Context): Intent {
            val intent = Intent(context, PackageDetailsActivity::class.java)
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
    override fun showError(msg: String?) {
    }

    override fun showContentView() {
    }

    override fun thisContext(): Activity {
        return this
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_my_package
    }

    /**
     * Empty, so this screen never asks its presenter for data.
     */
    override fun initEventAndData() {
    }

}
