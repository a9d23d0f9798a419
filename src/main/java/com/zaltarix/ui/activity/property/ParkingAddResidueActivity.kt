/*
 * Shows the remaining parking spaces and lets the user choose one for the plate received from
 * ParkingAddActivity. initEventAndData asks the presenter for data, and the presenter answers
 * through the ParkingAddResidueContract.View callbacks below. showContentView sets up
 * pull-to-refresh, which resets the request and asks again. showParkingListView builds the list,
 * and tapping a row opens ParkingRentFeesActivity with the plate and that row.
 */
package com.zaltarix.ui.activity.property

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.parking.ParkingInfoDataRowsBean
import com.zaltarix.presenter.ParkingAddResiduePresenter
import com.zaltarix.presenter.contract.ParkingAddResidueContract
import com.zaltarix.ui.adapter.ParkingListAdapter
import kotlinx.android.synthetic.main.common_layout_toolbar_tran_and_recyclerview.*

/**
 * 剩余车位
 */
class ParkingAddResidueActivity : BaseActivity<ParkingAddResiduePresenter>(), ParkingAddResidueContract.View {

    override fun thisContext(): Activity = this

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout() = R.layout.common_layout_toolbar_tran_and_recyclerview

    override fun initEventAndData() {
        mPresenter.getContactData()
    }

    override fun showContentView() {
        setSimulateToolBar("剩余车位")
        // Only pull-down refresh runs on the refresh layout; paging is wired to the adapter's
        // load-more listener in showParkingListView.
        commonRefreshLayout.setEnableRefresh(true)
        commonRefreshLayout.setEnableLoadMore(false)
        commonRefreshLayout.setOnRefreshListener({
            refreshlayout ->
            refreshlayout.finishRefresh(2000)
            // The reset runs before the request, so the refresh starts over instead of continuing
            // from the last page.
            mPresenter.resetRequest()
            mPresenter.requestGetParkingInfo()
        })
    }

    override  fun showEndParkingView(){

    }

    var adapter: ParkingListAdapter? = null
    override fun showParkingListView(rows: List<ParkingInfoDataRowsBean>?) {
        // Each call builds a new layout manager and adapter, so the list is replaced, not appended
        // to.
        commonRecyclerView.layoutManager = LinearLayoutManager(thisContext())
        adapter = ParkingListAdapter(rows)
        adapter?.setEmptyView(R.layout.common_empty_layout,commonRecyclerView)
        commonRecyclerView.adapter = adapter
        adapter?.setOnItemClickListener({ _, _, position ->
            val bun = Bundle()
            // The plate is forwarded unchanged from this activity's own intent.
            bun.putString("go.home.EXTRA_LICENSE_PLATE_NUMBER",intent.getStringExtra("go.home.EXTRA_LICENSE_PLATE_NUMBER"))
            // position indexes into the rows list passed to this call of showParkingListView.
            bun.putParcelable("go.home.EXTRA_PAY_PARK_INFO", rows!![position])
            navigator.navigateTo(this@ParkingAddResidueActivity, ParkingRentFeesActivity::class.java, bun)

        })

        adapter!!.setOnLoadMoreListener({
            mPresenter.requestGetParkingInfoMore()
        }, commonRecyclerView)
    }

    override fun showParkingListViewMore(rows: List<ParkingInfoDataRowsBean>?) {

    }

    override fun finishRefresh(isSuccess: Boolean) {
        // A failed load closes the indicator with a failure state; a successful load closes it
        // normally.
        if(isSuccess){
            commonRefreshLayout.finishRefresh()
        }else{
            commonRefreshLayout.finishRefresh(false)
        }
    }
}
