/*
 * Shows the system notice list by plugging SystemMessagePresenter and SystemMessagesAdapter into
 * the generic MessageListActivity. The base class asks for pages through requestFirstPage and
 * requestNextPage, which call the presenter. The presenter's callbacks hand the rows, the end of
 * the list and the refresh outcome back to the base class's showFirstPage, showNextPage,
 * showLastPage and endRefresh.
 */
package com.zaltarix.ui.activity.message

import com.zaltarix.data.bean.message.SystemAnnouncementDataRowsBean
import com.zaltarix.presenter.SystemMessagePresenter
import com.zaltarix.presenter.contract.SystemMessageContract
import com.zaltarix.ui.adapter.SystemMessagesAdapter

/**
 *
 *@Description:系统公告列表
 **/
class SystemMessagesActivity : MessageListActivity<SystemMessagePresenter, SystemAnnouncementDataRowsBean>(), SystemMessageContract.View {

    override val listTitle = "系统公告"

    override fun newAdapter(rows: List<SystemAnnouncementDataRowsBean>) = SystemMessagesAdapter(rows)

    override fun requestFirstPage() {
        mPresenter.requestSystemNotice()
    }

    override fun requestNextPage() {
        mPresenter.requestCommunityNoticeMore()
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initEventAndData() {
        mPresenter.getContactData()
        super.initEventAndData()
    }

    override fun showContentView() = showList()

    override fun showAnnouncementView(rows: List<SystemAnnouncementDataRowsBean>?) = showFirstPage(rows)

    /**
     * Unlike the first page, further rows arrive here as a non-null mutable list.
     */
    override fun showMoreAnnouncementView(rows: MutableList<SystemAnnouncementDataRowsBean>) = showNextPage(rows)

    override fun showEndAnnouncementView() = showLastPage()

    override fun finishRefresh(isSuccess: Boolean) = endRefresh(isSuccess)
}
