/*
 * Shows a paged list of maintenance records for the one maintenance type passed in the intent,
 * with a button to add a record and a link from each row to its detail screen. initEventAndData
 * stores the type on the presenter and starts the first request. The presenter's results come back
 * through showMaintainView for a full page, showMoreMaintainView for a further page and
 * showEndPropertyReportView when nothing is left. A string posted on RxBus reloads the first page
 * while the activity is alive, and the subscription is removed in onDestroy.
 */
package com.zaltarix.ui.activity.property

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager

import com.blankj.rxbus.RxBus
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.property.add.MaintainRowsBean
import com.zaltarix.model.property.MaintainTypeModel
import com.zaltarix.presenter.MaintainListPresenter
import com.zaltarix.presenter.contract.MaintainListContract
import com.zaltarix.ui.adapter.MaintainListAdapter
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_property_maintain_lists.*

class MaintainListActivity:BaseActivity<MaintainListPresenter>(), MaintainListContract.View{

    // Stays null until the first showMaintainView call and is then reused, so the load-more,
    // empty-view and click listeners are attached once. showMoreMaintainView and
    // showEndPropertyReportView dereference it with !!, so they rely on showMaintainView having
    // run first.
    private var maintainListAdapter:MaintainListAdapter? = null

    override fun thisContext(): Activity {
        return this
    }

    override fun getLayout(): Int {
        return R.layout.activity_property_maintain_lists
    }

    override fun initEventAndData() {
        // The caller must supply this extra; if it is absent, the first use of maintainType below
        // throws.
        val maintainType = intent.getParcelableExtra<MaintainTypeModel>("go.home.EXTRA_MAINTAIN_TYPE")

        setSimulateToolBar(maintainType.maintainTitle)

        addMaintain.text = "添加${maintainType.maintainTitle}"

        // The add button reads the type back from the presenter, so the same type is forwarded to
        // AddMaintainActivity.
        mPresenter.maintainTypeModel = maintainType

        mPresenter.getContactData()

        // Each post of this tag reloads the first page, including the delayed post made after a
        // row with unread items is opened.
        RxBus.getDefault().subscribe(this, object : RxBus.Callback<String>() {
            override fun onEvent(tag: String) {
                when(tag){
                    "MAINTAIN_DETAIL_TO_LIST_RXBUS_TAG"-> {
                        mPresenter.requestPropertyReport()
                        maintainListAdapter?.notifyDataSetChanged()
                    }
                }
            }
        })

        // First-page request made when the screen opens.
        mPresenter.requestPropertyReport()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
    }

    override fun initInject() {
        this.activityComponent.inject(this)
    }

    override fun showContentView() {
        houseAddress.text = (AndroidApplication.getLoginModel().curHouseModel.addressStr)
        villageAddress.text = (AndroidApplication.getLoginModel().curHouseModel.villageName)

        addMaintain.setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("go.home.EXTRA_MAINTAIN_TYPE", mPresenter.maintainTypeModel)
            navigator.navigateTo(thisContext(),AddMaintainActivity::class.java,bundle)
        }

    }

    // The first call builds and wires the adapter. Later calls, such as the reload after the bus
    // tag, only swap in the new rows through setNewData.
    override fun showMaintainView(data: List<MaintainRowsBean>?) {
        if (maintainListAdapter == null){
            maintainListAdapter = MaintainListAdapter(data?.toMutableList())
            maintainRecyclerView.layoutManager = LinearLayoutManager(this)
            maintainRecyclerView.adapter = maintainListAdapter
            maintainListAdapter?.setOnLoadMoreListener({
                mPresenter.requestPropertyReportMore()
            }, maintainRecyclerView)

            maintainListAdapter?.setEmptyView(R.layout.common_empty_layout,maintainRecyclerView)

            maintainListAdapter!!.setOnItemChildClickListener { _, view, i ->
                when(view.id){
                    R.id.enterMaintainDetail -> {
                        val bun = Bundle()
                        // The tapped row's id is the only data handed to MaintainDetailActivity.
                        val maintainId = (maintainListAdapter!!.getItem(i) as MaintainRowsBean).id
                        bun.putString("go.home.EXTRA_MAINTAIN_ID",maintainId)
                        navigator.navigateTo(this,MaintainDetailActivity::class.java,bun)

                        // Only when the row's notReadCountByPro is positive is a reload posted 300
                        // ms after the detail screen is started.
                        if ((maintainListAdapter!!.getItem(i) as MaintainRowsBean).notReadCountByPro > 0){
                            Handler().postDelayed({
                                RxBus.getDefault().post("MAINTAIN_DETAIL_TO_LIST_RXBUS_TAG")
                            },300)
                        }
                    }
                }
            }

        }else{
            maintainListAdapter?.setNewData(data)
        }
    }

    override fun showEndPropertyReportView() {
        maintainListAdapter!!.loadMoreEnd()
    }

    override fun showMoreMaintainView(rows: List<MaintainRowsBean>) {
        // Clearing the loading state after the rows are appended lets the next scroll to the
        // bottom request another page.
        maintainListAdapter!!.addData(rows)
        maintainListAdapter!!.loadMoreComplete()
    }
}
