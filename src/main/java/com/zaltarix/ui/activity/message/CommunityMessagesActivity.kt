package com.zaltarix.ui.activity.message

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.message.SystemAnnouncementDataRowsBean
import com.zaltarix.presenter.CommunityMessagePresenter
import com.zaltarix.presenter.contract.CommunityMessageContract
import com.zaltarix.ui.adapter.CommunityMessagesAdapter
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.common_layout_toolbar_tran_and_recyclerview.*

/**
 *
 *@Description:社区通知列表
 **/
class CommunityMessagesActivity : BaseActivity<CommunityMessagePresenter>(), CommunityMessageContract.View {

    private var communityMessagesAdapter: CommunityMessagesAdapter? = null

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
        commonRefreshLayout.setOnRefreshListener { mPresenter.requestCommunityNotice() }
    }

    override fun showContentView() {
        setSimulateToolBar("社区通知")
        commonRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        // 加载网络数据
        mPresenter.requestCommunityNotice()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun showAnnouncementView(rows: List<SystemAnnouncementDataRowsBean>?) {
        // Each first page gets a new adapter, dropping the pages loaded before.
        communityMessagesAdapter = CommunityMessagesAdapter(ArrayList(rows ?: emptyList()))
        communityMessagesAdapter?.setEmptyView(R.layout.common_empty_layout, commonRecyclerView)
        commonRecyclerView.adapter = communityMessagesAdapter
        communityMessagesAdapter?.setOnLoadMoreListener({
            // 加载更多网络分页数据
            mPresenter.requestCommunityNoticeMore()
        }, commonRecyclerView)
    }

    override fun showMoreAnnouncementView(rows: List<SystemAnnouncementDataRowsBean>?) {
        // A page without rows only ends the loading.
        rows?.let { communityMessagesAdapter?.addData(it) }
        communityMessagesAdapter?.loadMoreComplete()
    }

    override fun showEndAnnouncementView() {
        communityMessagesAdapter?.loadMoreEnd()
    }

    override fun finishRefresh(isSuccess: Boolean) {
        commonRefreshLayout.finishRefresh(isSuccess)
    }

    override fun showError(msg: String?) {

    }
}
