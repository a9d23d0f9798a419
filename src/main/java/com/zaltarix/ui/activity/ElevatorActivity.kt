/*
 * Shows the elevator screen. The BaseActivity hooks supply the activity_elevator layout, inject
 * the activity through the activity component and set a simulated toolbar with a fixed title.
 * onResume and onPause report the page session to the analytics service, and the error and content
 * callbacks do nothing.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.Context
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.ElevatorPresenter
import com.zaltarix.presenter.contract.ElevatorContract
import com.umeng.analytics.MobclickAgent

class ElevatorActivity : BaseActivity<ElevatorPresenter>(), ElevatorContract.View {
    companion object {
        fun getCallingIntent(context: Context): Intent {
            val intent = Intent(context, ElevatorActivity::class.java)
            return intent
        }
    }

    // region 页面基础方法设置
    override fun initInject() {
        // Injecting through the activity component fills this activity's injected members.
        val activityComponent = getActivityComponent()
        activityComponent.inject(this)
    }
    override fun getLayout(): Int = R.layout.activity_elevator
    override fun initEventAndData() {
        setSimulateToolBar("电梯到家")
    }
    /**
     * Errors and content-state changes are ignored; these contract callbacks have no effect.
     */
    override fun showError(msg: String?) { }
    override fun showContentView() { }
    override fun thisContext(): Activity { return this }
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
    // endregion
}
