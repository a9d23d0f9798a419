/*
 * Shows the property message hub, with one row each for vehicle audits, parking fee expiry and
 * repair replies, and each row shows its newest message text and an unread badge. The presenter
 * reloads the unread totals on every onResume and on each pull to refresh. It answers through
 * showPropertyMessageView for the texts, showRedDotView for the badges and finishRefresh to stop
 * the refresh spinner. Tapping a row opens its detail screen through the injected navigator.
 */
package com.zaltarix.ui.activity.message

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.message.ParkingMessageDataBean
import com.zaltarix.presenter.PropertyCategoryPresenter
import com.zaltarix.presenter.contract.PropertyCategoryContract
import com.zaltarix.ui.activity.property.MonthlyRentParkingFeesActivity
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_property_category_message.*

/**
 *
 *@Description:物业消息分类：车辆审核、停车缴费到期、报修回复
 **/
class PropertyCategoryMessageActivity : BaseActivity<PropertyCategoryPresenter>(), PropertyCategoryContract.View {

    override fun thisContext(): Activity = this

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int = R.layout.activity_property_category_message

    override fun initEventAndData() {
        mPresenter.getContactData()
        // Only pull to refresh is used, because the hub has no further pages to load.
        msgRefreshLayout.setEnableLoadMore(false)
        msgRefreshLayout.setOnRefreshListener { mPresenter.requestPropertyMsgNotReadCountTotal() }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        // Asking again on every resume makes the badges catch up after the user reads messages on
        // a detail screen and comes back.
        mPresenter.requestPropertyMsgNotReadCountTotal()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun showContentView() {
        setSimulateToolBar("物业消息")
        parkingCarNoCheckLayout.setOnClickListener {
            navigator.navigateTo(this, ParkingAuditMessageActivity::class.java)
        }
        parkingEndTimeLayout.setOnClickListener {
            navigator.navigateTo(this, MonthlyRentParkingFeesActivity::class.java)
        }
        reportReplyLayout.setOnClickListener {
            navigator.navigateTo(this, PropertyMessageActivity::class.java)
        }
    }

    override fun showPropertyMessageView(data: ParkingMessageDataBean?) {
        // A null data bean leaves all three rows showing the placeholder.
        showNewestText(parkingCarNoCheckText, data?.parkingCarNoCheckMsg)
        showNewestText(parkingEndTimeText, data?.parkingEndTimeMsg)
        showNewestText(reportReplyText, data?.reportReplyMsg)
    }

    override fun showRedDotView(parkingCarNoCheckCount: Int, parkingEndTimeCount: Int, reportReplycount: Int) {
        showCount(parkingCarNoCheckBadge, parkingCarNoCheckCount)
        showCount(parkingEndTimeBadge, parkingEndTimeCount)
        showCount(reportReplyBadge, reportReplycount)
    }

    override fun finishRefresh(isSuccess: Boolean) {
        msgRefreshLayout.finishRefresh(isSuccess)
    }

    override fun showError(msg: String?) {

    }

    private fun showNewestText(textView: TextView, msg: String?) {
        // Both null and an empty string fall back to the placeholder text.
        textView.text = if (msg.isNullOrEmpty()) "暂无消息" else msg
    }

    private fun showCount(countView: TextView, count: Int) {
        // Zero or negative counts hide the badge, and counts over 99 are capped, so 5 shows "5"
        // and 150 shows "99+".
        countView.visibility = if (count > 0) View.VISIBLE else View.GONE
        countView.text = if (count > 99) "99+" else count.toString()
    }
}
