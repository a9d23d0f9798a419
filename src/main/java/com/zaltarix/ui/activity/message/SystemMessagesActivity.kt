package com.zaltarix.ui.activity.message

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.message.SystemAnnouncementDataRowsBean
import com.zaltarix.presenter.SystemMessagePresenter
import com.zaltarix.presenter.contract.SystemMessageContract
import com.zaltarix.ui.adapter.SystemMessagesAdapter
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.common_layout_toolbar_tran_and_recyclerview.*

/**
 *
 *@Description:系统公告列表
 **/
class SystemMessagesActivity : BaseActivity<SystemMessagePresenter>(), SystemMessageContract.View {

    private var systemMessagesAdapter: SystemMessagesAdapter? = null

    override fun thisContext(): Activity = this

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int = R.layout.common_layout_toolbar_tran_and_recyclerview

    override fun initEventAndData() {
        mPresenter.getContactData()
        commonRefreshLayout.setEnableRefresh(true)
        // Paging goes through the adapter's load-more listener.
        commonRefreshLayout.setEnableLoadMore(false)
        commonRefreshLayout.setOnRefreshListener { mPresenter.requestSystemNotice() }
    }

    override fun showContentView() {
        setSimulateToolBar("系统公告")
        commonRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        // 加载网络数据
        mPresenter.requestSystemNotice()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun showAnnouncementView(rows: List<SystemAnnouncementDataRowsBean>?) {
        // Each first page gets a new adapter, dropping the pages loaded before.
        systemMessagesAdapter = SystemMessagesAdapter(ArrayList(rows ?: emptyList()))
        systemMessagesAdapter?.setEmptyView(R.layout.common_empty_layout, commonRecyclerView)
        commonRecyclerView.adapter = systemMessagesAdapter
        systemMessagesAdapter?.setOnLoadMoreListener({
            // 加载更多网络分页数据
            mPresenter.requestCommunityNoticeMore()
        }, commonRecyclerView)
    }

    override fun showMoreAnnouncementView(rows: MutableList<SystemAnnouncementDataRowsBean>) {
        systemMessagesAdapter?.addData(rows)
        systemMessagesAdapter?.loadMoreComplete()
    }

    override fun showEndAnnouncementView() {
        systemMessagesAdapter?.loadMoreEnd()
    }

    override fun finishRefresh(isSuccess: Boolean) {
        commonRefreshLayout.finishRefresh(isSuccess)
    }

    override fun showError(msg: String?) {

    }
}
