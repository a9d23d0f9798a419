/*
 * Community-notice list built on MessageListActivity. It supplies the title and a
 * CommunityMessagesAdapter, and sends first-page and next-page requests to the presenter's
 * community-notice calls. Each presenter callback is forwarded to the matching list helper in the
 * base class.
 */
package com.zaltarix.ui.activity.message

import com.zaltarix.data.bean.message.SystemAnnouncementDataRowsBean
import com.zaltarix.presenter.CommunityMessagePresenter
import com.zaltarix.presenter.contract.CommunityMessageContract
import com.zaltarix.ui.adapter.CommunityMessagesAdapter

/**
 *
 *@Description:社区通知列表
 **/
class CommunityMessagesActivity : MessageListActivity<CommunityMessagePresenter, SystemAnnouncementDataRowsBean>(), CommunityMessageContract.View {

    override val listTitle = "社区通知"

    override fun newAdapter(rows: List<SystemAnnouncementDataRowsBean>) = CommunityMessagesAdapter(rows)

    override fun requestFirstPage() {
        mPresenter.requestCommunityNotice()
    }

    override fun requestNextPage() {
        mPresenter.requestCommunityNoticeMore()
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    /**
     * The presenter is asked first, so the screen is already shown when the base class sets up the
     * refresh layout.
     */
    override fun initEventAndData() {
        mPresenter.getContactData()
        super.initEventAndData()
    }

    /**
     * showList sets the toolbar title and a vertical layout manager on the list.
     */
    override fun showContentView() = showList()

    /**
     * A null first page becomes an empty list, which shows the empty layout.
     */
    override fun showAnnouncementView(rows: List<SystemAnnouncementDataRowsBean>?) = showFirstPage(rows)

    /**
     * Appends the rows if there are any and always ends the load-more spinner.
     */
    override fun showMoreAnnouncementView(rows: List<SystemAnnouncementDataRowsBean>?) = showNextPage(rows)

    override fun showEndAnnouncementView() = showLastPage()

    /**
     * Ends the pull-to-refresh with the presenter's success flag.
     */
    override fun finishRefresh(isSuccess: Boolean) = endRefresh(isSuccess)
}
