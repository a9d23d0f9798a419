/*
 * Screen for the water cartridge lifetime layout. It inflates the layout, sets a toolbar title and
 * opens and closes an analytics session on resume and pause. showContentView and showError are
 * empty, and no presenter method is called.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.SmartWaterLifeTimePresenter
import com.zaltarix.presenter.contract.SmartWaterLifeTimeContract
import com.umeng.analytics.MobclickAgent

class SmartWaterLifeTimeActivity : BaseActivity<SmartWaterLifeTimePresenter>(), SmartWaterLifeTimeContract.View{

    companion object {
        /**
         * Builds an explicit intent for this screen, and the caller starts it.
         */
        fun getCallingIntent(context: Context) = Intent(context, SmartWaterLifeTimeActivity::class.java)

    }

    override fun showError(msg: String?) {
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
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
        return R.layout.activity_smart_water_lifetime_layout
    }

    override fun initEventAndData() {
        setSimulateToolBar("电梯到家")
    }
}
