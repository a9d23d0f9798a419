package com.zaltarix.ui.activity.message

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.parking.ParkingInfoDataRowsBean
import com.zaltarix.presenter.ParkingMessagePresenter
import com.zaltarix.presenter.contract.ParkingMessageContract
import com.zaltarix.ui.adapter.ParkingMessageAdapter
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.common_layout_toolbar_tran_and_recyclerview.*

/**
 *
 *@Description:车辆审核消息列表
 **/
class ParkingAuditMessageActivity : BaseActivity<ParkingMessagePresenter>(), ParkingMessageContract.View {

    private var parkingMessageAdapter: ParkingMessageAdapter? = null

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
        commonRefreshLayout.setOnRefreshListener { mPresenter.requestGetParkingAuditInfo() }
    }

    override fun showContentView() {
        setSimulateToolBar("车辆审核")
        commonRecyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        mPresenter.requestGetParkingAuditInfo()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun showParkingMessageView(rows: List<ParkingInfoDataRowsBean>?) {
        // Each first page gets a new adapter, dropping the pages loaded before.
        parkingMessageAdapter = ParkingMessageAdapter(ArrayList(rows ?: emptyList()))
        parkingMessageAdapter?.setEmptyView(R.layout.common_empty_layout, commonRecyclerView)
        commonRecyclerView.adapter = parkingMessageAdapter
        parkingMessageAdapter?.setOnLoadMoreListener({
            mPresenter.requestGetParkingAuditInfoMore()
        }, commonRecyclerView)
    }

    override fun showParkingMessageViewMore(rows: List<ParkingInfoDataRowsBean>?) {
        rows?.let { parkingMessageAdapter?.addData(it) }
        parkingMessageAdapter?.loadMoreComplete()
    }

    override fun showEndParkingMessageView() {
        parkingMessageAdapter?.loadMoreEnd()
    }

    override fun finishRefresh(isSuccess: Boolean) {
        commonRefreshLayout.finishRefresh(isSuccess)
    }

    override fun showError(msg: String?) {

    }
}
