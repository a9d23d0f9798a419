/*
 * Shows the system message hub, with rows for system notices, community notices and family
 * applications, and each row shows its newest message text and an unread badge. The presenter's
 * getContactData is the single reload call, and it runs on every onResume and on each pull to
 * refresh. The presenter reports back through showNewestMessageView, showRedDotView and
 * finishRefresh. Row taps open the matching list screen through the injected navigator.
 */
package com.zaltarix.ui.activity.message

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.SystemMessageTypePresenter
import com.zaltarix.presenter.contract.SystemMessageTypeContract
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_system_message_type.*

/**
 *
 *@Description:系统消息分类：系统公告、社区通知、家人申请
 **/
class SystemMessageTypeActivity : BaseActivity<SystemMessageTypePresenter>(), SystemMessageTypeContract.View {

    override fun thisContext(): Activity = this

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int = R.layout.activity_system_message_type

    override fun initEventAndData() {
        setSimulateToolBar("系统消息")
        msgRefreshLayout.setEnableLoadMore(false)
        // Refresh and resume use the same call, so a pull reloads the texts and badges the same
        // way a return to the screen does.
        msgRefreshLayout.setOnRefreshListener { mPresenter.getContactData() }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        mPresenter.getContactData()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun showContentView() {
        systemNoticeLayout.setOnClickListener {
            navigator.navigateTo(this, SystemMessagesActivity::class.java)
        }
        communityNoticeLayout.setOnClickListener {
            navigator.navigateTo(this, CommunityMessagesActivity::class.java)
        }
        applyForFamilyLayout.setOnClickListener {
            navigator.navigateTo(this, SystemMessagesApplyActivity::class.java)
        }
    }

    override fun showNewestMessageView(systemNoticeMsg: String?, communityNoticeMsg: String?, applyForFamilyMsg: String?) {
        showNewestText(systemNoticeText, systemNoticeMsg)
        showNewestText(communityNoticeText, communityNoticeMsg)
        showNewestText(applyForFamilyText, applyForFamilyMsg)
    }

    override fun showRedDotView(systemNoticeCount: Int, communityNoticeCount: Int, applyForFamilyCount: Int) {
        showCount(systemNoticeBadge, systemNoticeCount)
        showCount(communityNoticeBadge, communityNoticeCount)
        showCount(applyForFamilyBadge, applyForFamilyCount)
    }

    override fun finishRefresh(isSuccess: Boolean) {
        msgRefreshLayout.finishRefresh(isSuccess)
    }

    override fun showError(msg: String?) {

    }

    private fun showNewestText(textView: TextView, msg: String?) {
        // Null or empty text becomes the placeholder, so a category with no messages still shows a
        // line.
        textView.text = if (msg.isNullOrEmpty()) "暂无消息" else msg
    }

    private fun showCount(countView: TextView, count: Int) {
        countView.visibility = if (count > 0) View.VISIBLE else View.GONE
        // A count of 0 hides the badge, 42 shows "42" and 120 shows "99+".
        countView.text = if (count > 99) "99+" else count.toString()
    }
}
