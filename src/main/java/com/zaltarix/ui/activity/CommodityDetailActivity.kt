/*
 * Shows a commodity detail screen using the activity_maindetail layout. The BaseActivity and view
 * contract hooks are all empty, so no data is loaded and no events are wired. Only the analytics
 * page session is tracked, through onResume and onPause.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.Context
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.CommodityDetailPresenter
import com.zaltarix.presenter.contract.CommodityDetailContract
import com.umeng.analytics.MobclickAgent

class CommodityDetailActivity : BaseActivity<CommodityDetailPresenter>(), CommodityDetailContract.View {
    companion object {
        /**
         * Builds an explicit intent with no extras; the caller starts it.
         */
        fun getCallingIntent(context: Context): Intent {
            val intent = Intent(context, CommodityDetailActivity::class.java)
            return intent
        }
    }

    // region 页面基础方法设置
    override fun initInject() { }
    override fun getLayout(): Int = R.layout.activity_maindetail
    override fun initEventAndData() { }
    override fun showError(msg: String?) { }
    override fun showContentView() { }
    override fun thisContext(): Activity { return this }
    override fun onResume() {
        super.onResume()
        // Works together with the MobclickAgent.onPause call below so the analytics service
        // records this page's session.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
    // endregion
}
