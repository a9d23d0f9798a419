package com.zaltarix.ui.activity.message

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.umeng.analytics.MobclickAgent
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.base.BasePresenter
import kotlinx.android.synthetic.main.common_layout_toolbar_tran_and_recyclerview.*

/**
 * A paged message list: a titled list with pull to refresh, whose first page replaces what was
 * shown and whose next pages load as the user reaches the end. The first page is asked for on
 * every resume.
 */
abstract class MessageListActivity<P : BasePresenter<*>, T> : BaseActivity<P>() {

    private var listAdapter: BaseQuickAdapter<T, BaseViewHolder>? = null

    protected abstract val listTitle: String

    protected abstract fun newAdapter(rows: List<T>): BaseQuickAdapter<T, BaseViewHolder>

    protected abstract fun requestFirstPage()

    protected abstract fun requestNextPage()

    override fun thisContext(): Activity = this

    override fun getLayout(): Int = R.layout.common_layout_toolbar_tran_and_recyclerview

    /** Runs after the presenter has shown the screen. */
    override fun initEventAndData() {
        commonRefreshLayout.setEnableRefresh(true)
        // Paging goes through the adapter's load-more listener.
        commonRefreshLayout.setEnableLoadMore(false)
        commonRefreshLayout.setOnRefreshListener { requestFirstPage() }
    }

    protected fun showList() {
        setSimulateToolBar(listTitle)
        commonRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        requestFirstPage()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    /** Each first page gets a new adapter, dropping the pages loaded before. */
    protected fun showFirstPage(rows: List<T>?) {
        listAdapter = newAdapter(ArrayList(rows ?: emptyList()))
        listAdapter?.setEmptyView(R.layout.common_empty_layout, commonRecyclerView)
        commonRecyclerView.adapter = listAdapter
        listAdapter?.setOnLoadMoreListener({ requestNextPage() }, commonRecyclerView)
    }

    /** A page without rows only ends the loading. */
    protected fun showNextPage(rows: List<T>?) {
        rows?.let { listAdapter?.addData(it) }
        listAdapter?.loadMoreComplete()
    }

    protected fun showLastPage() {
        listAdapter?.loadMoreEnd()
    }

    protected fun endRefresh(isSuccess: Boolean) {
        commonRefreshLayout.finishRefresh(isSuccess)
    }

    override fun showError(msg: String?) {
    }
}
