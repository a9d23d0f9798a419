package com.zaltarix.ui.activity.message

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.message.PropertyMessageRowsBean
import com.zaltarix.presenter.PropertyMessagePresenter
import com.zaltarix.presenter.contract.PropertyMessageContract
import com.zaltarix.ui.adapter.PropertyMessageAdapter
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.common_layout_toolbar_tran_and_recyclerview.*

/**
 *
 *@Description:物业消息列表(报修回复)
 **/
class PropertyMessageActivity : BaseActivity<PropertyMessagePresenter>(), PropertyMessageContract.View {

    private var propertyMessageAdapter: PropertyMessageAdapter? = null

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
        commonRefreshLayout.setOnRefreshListener { mPresenter.requestGetpropertyMsgNotReadCount() }
    }

    override fun showContentView() {
        setSimulateToolBar("物业消息")
        commonRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        mPresenter.requestGetpropertyMsgNotReadCount()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun showMsgListView(rows: List<PropertyMessageRowsBean>?) {
        // Each first page gets a new adapter, dropping the pages loaded before.
        propertyMessageAdapter = PropertyMessageAdapter(ArrayList(rows ?: emptyList()))
        propertyMessageAdapter?.setEmptyView(R.layout.common_empty_layout, commonRecyclerView)
        commonRecyclerView.adapter = propertyMessageAdapter
        propertyMessageAdapter?.setOnLoadMoreListener({
            mPresenter.requestGetPropertyMsgNotReadCountMore()
        }, commonRecyclerView)
    }

    override fun showMoreMsgListView(rows: List<PropertyMessageRowsBean>?) {
        rows?.let { propertyMessageAdapter?.addData(it) }
        propertyMessageAdapter?.loadMoreComplete()
    }

    override fun showEndMsgListView() {
        propertyMessageAdapter?.loadMoreEnd()
    }

    override fun finishRefresh(isSuccess: Boolean) {
        commonRefreshLayout.finishRefresh(isSuccess)
    }

    override fun showError(msg: String?) {

    }
}
