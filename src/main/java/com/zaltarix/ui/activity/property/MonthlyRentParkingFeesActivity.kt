/*
 * Shows the current monthly-rented parking spaces with pull-to-refresh and a toolbar button that
 * opens ParkingAddActivity. A full load is requested on every onResume and on every pull. Each
 * full result builds a new adapter in showParkingNumberView, and further pages are appended
 * through showParkingNumberViewMore. finishRefresh ends the pull animation with the request's
 * success flag.
 */
package com.zaltarix.ui.activity.property

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.parking.ParkingInfoDataRowsBean
import com.zaltarix.presenter.MonthlyRentParkingFeesPresenter
import com.zaltarix.presenter.contract.MonthlyRentParkingFeesContract
import com.zaltarix.ui.adapter.ParkingNumberAdapter
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.common_layout_toolbar_tran_and_recyclerview.*

class MonthlyRentParkingFeesActivity:BaseActivity<MonthlyRentParkingFeesPresenter>(), MonthlyRentParkingFeesContract.View{

    // Null until the first full load, then replaced by a new instance on every full load.
    var adapter: ParkingNumberAdapter? = null

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        // Requesting here reloads the list each time the screen comes back to the front, for
        // example after returning from ParkingAddActivity.
        mPresenter.requestGetParkingInfo()
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun thisContext(): Activity {
        return this
    }

    override fun initInject() {
        this.activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.common_layout_toolbar_tran_and_recyclerview
    }

    override fun initEventAndData() {
        setSimulateToolBar("月租车位管理")

        toolbarRightTextView.visibility = View.VISIBLE
        toolbarRightTextView.text = "租车位"
        toolbarRightTextView.setOnClickListener {
            navigator.navigateTo(this,ParkingAddActivity::class.java)
        }

        mPresenter.getContactData()

        commonRefreshLayout.setEnableRefresh(true)
        // Paging comes from the adapter's own load-more listener set in showParkingNumberView, not
        // from the refresh layout.
        commonRefreshLayout.setEnableLoadMore(false)

        commonRefreshLayout.setOnRefreshListener { mPresenter.requestGetParkingInfo() }
    }

    override fun showContentView() {

    }

    override fun finishRefresh(isSuccess: Boolean) {
        // A false result still stops the refresh animation, but marks it as failed.
        if (isSuccess)
            commonRefreshLayout.finishRefresh()
        else
            commonRefreshLayout.finishRefresh(false)
    }

    override fun showEndParkingView() {
        adapter?.loadMoreEnd()
    }

    override fun showParkingNumberViewMore(rows: List<ParkingInfoDataRowsBean>?) {
        // rows must be non-null here, or the !! throws. An empty page skips addData but still ends
        // the loading state.
        if (ObjectUtils.isNotEmpty(rows!!))
            adapter?.addData(rows)
        adapter?.loadMoreComplete()
    }

    // A new layout manager and adapter are created on every call, so the listeners below are
    // attached to the fresh adapter and the old one is dropped.
    override fun showParkingNumberView(rows: List<ParkingInfoDataRowsBean>?) {
        commonRecyclerView.layoutManager = LinearLayoutManager(thisContext())
        adapter = ParkingNumberAdapter(rows)
        adapter?.setEmptyView(R.layout.common_empty_layout,commonRecyclerView)
        commonRecyclerView.adapter = adapter

        adapter?.setOnItemChildClickListener { _, view, position ->
            when(view.id){
                R.id.parkingInfoLayout -> {
                    val bundle = Bundle()
                    // The tapped row is passed as a parcelable to ParkingInfoActivity.
                    bundle.putParcelable("go.home.EXTRA_PAY_PARK_INFO",rows!![position])
                    navigator.navigateTo(this,ParkingInfoActivity::class.java,bundle)
                }
            }
        }

        adapter!!.setOnLoadMoreListener({
            mPresenter.requestGetParkingInfoMore()
        },commonRecyclerView)
    }
}
