/*
 * Shows the vehicle audit message list by plugging ParkingMessagePresenter and
 * ParkingMessageAdapter into the generic MessageListActivity. The base class asks for pages
 * through requestFirstPage and requestNextPage, which call the presenter. The presenter answers
 * through the ParkingMessageContract.View callbacks, and each callback hands the rows, the
 * end-of-list signal or the refresh outcome straight back to the base class's page methods.
 */
package com.zaltarix.ui.activity.message

import com.zaltarix.data.bean.parking.ParkingInfoDataRowsBean
import com.zaltarix.presenter.ParkingMessagePresenter
import com.zaltarix.presenter.contract.ParkingMessageContract
import com.zaltarix.ui.adapter.ParkingMessageAdapter

/**
 *
 *@Description:车辆审核消息列表
 **/
class ParkingAuditMessageActivity : MessageListActivity<ParkingMessagePresenter, ParkingInfoDataRowsBean>(), ParkingMessageContract.View {

    override val listTitle = "车辆审核"

    override fun newAdapter(rows: List<ParkingInfoDataRowsBean>) = ParkingMessageAdapter(rows)

    override fun requestFirstPage() {
        mPresenter.requestGetParkingAuditInfo()
    }

    override fun requestNextPage() {
        mPresenter.requestGetParkingAuditInfoMore()
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initEventAndData() {
        mPresenter.getContactData()
        super.initEventAndData()
    }

    override fun showContentView() = showList()

    /**
     * Null rows are passed on as they come, without a check here.
     */
    override fun showParkingMessageView(rows: List<ParkingInfoDataRowsBean>?) = showFirstPage(rows)

    override fun showParkingMessageViewMore(rows: List<ParkingInfoDataRowsBean>?) = showNextPage(rows)

    override fun showEndParkingMessageView() = showLastPage()

    override fun finishRefresh(isSuccess: Boolean) = endRefresh(isSuccess)
}
