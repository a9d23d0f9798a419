/*
 * Message-centre screen for the system, alarm, logistics and property messages. Every resume and
 * every pull to refresh calls MsgPresenter.getContactData. The presenter then fills four
 * newest-message texts and four unread badges, and ends the refresh with a success flag.
 * showContentView links the system, alarm and property rows to their screens, while the logistics
 * row gets text and a badge but no click action. Load-more is turned off, so the layout only
 * refreshes.
 */
package com.zaltarix.ui.activity.message

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.MsgPresenter
import com.zaltarix.presenter.contract.MsgContract
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_msg.*

/**
 *
 *@Description:消息中心，系统、报警、物流、物业四类消息的最新一条和未读数
 **/
class MsgActivity : BaseActivity<MsgPresenter>(), MsgContract.View {

    override fun thisContext(): Activity = this

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int = R.layout.activity_msg

    override fun initEventAndData() {
        setSimulateToolBar("消息中心")
        msgRefreshLayout.setEnableLoadMore(false)
        // A pull reloads the same summary as onResume.
        msgRefreshLayout.setOnRefreshListener { mPresenter.getContactData() }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        // Reloaded on every return, so the counts drop once messages were read elsewhere.
        mPresenter.getContactData()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun showContentView() {
        // The presenter calls this on every load, so these listeners are set again each time,
        // replacing the earlier ones.
        systemMessageLayout.setOnClickListener {
            navigator.navigateTo(this, SystemMessageTypeActivity::class.java)
        }
        alarmMessageLayout.setOnClickListener {
            val bundle = Bundle()
            // The alarm screen is opened for all alarm types.
            bundle.putInt(AlarmMessageActivity.EXTRA_ALARM_MSG_TYPE, AlarmMessageActivity.ALARM_TYPE_ALL)
            navigator.navigateTo(this, AlarmMessageActivity::class.java, bundle)
        }
        propertyMessageLayout.setOnClickListener {
            navigator.navigateTo(this, PropertyCategoryMessageActivity::class.java)
        }
    }

    override fun showNewestMessageView(systemMsg: String?, alarmMsg: String, logisticsMsg: String?, propertyMsg: String?) {
        showNewestText(systemMessageText, systemMsg)
        // MsgPresenter sends a placeholder when there is no alarm, but the text can still be
        // empty, and then the general placeholder shows.
        showNewestText(alarmMessageText, alarmMsg)
        showNewestText(logisticsMessageText, logisticsMsg)
        showNewestText(propertyMessageText, propertyMsg)
    }

    override fun showRedDotView(systemCount: Int, alarmCount: Int, logisticsCount: Int, propertyCount: Int) {
        showCount(systemMessageBadge, systemCount)
        showCount(alarmMessageBadge, alarmCount)
        showCount(logisticsMessageBadge, logisticsCount)
        showCount(propertyMessageBadge, propertyCount)
    }

    override fun finishRefresh(isSuccess: Boolean) {
        // false comes from a missing id or a failed request, true from a completed request.
        msgRefreshLayout.finishRefresh(isSuccess)
    }

    override fun showError(msg: String?) {

    }

    private fun showNewestText(textView: TextView, msg: String?) {
        // Null and empty messages both show the placeholder.
        textView.text = if (msg.isNullOrEmpty()) "暂无消息" else msg
    }

    /**
     * The count badge shows only unread messages; above 99 it reads "99+".
     */
    private fun showCount(countView: TextView, count: Int) {
        // Example: a count of 0 hides the badge, 5 shows "5" and 120 shows "99+". A negative count
        // is hidden too.
        countView.visibility = if (count > 0) View.VISIBLE else View.GONE
        countView.text = if (count > 99) "99+" else count.toString()
    }
}
