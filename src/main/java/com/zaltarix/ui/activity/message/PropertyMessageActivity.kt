/*
 * Shows the repair reply message list by plugging PropertyMessagePresenter and
 * PropertyMessageAdapter into the generic MessageListActivity. The base class's page requests go
 * to the presenter's unread-message loaders. The callbacks showMsgListView, showMoreMsgListView
 * and showEndMsgListView pass the rows and the end-of-list signal back to the base class's page
 * methods, and finishRefresh forwards to endRefresh.
 */
package com.zaltarix.ui.activity.message

import com.zaltarix.data.bean.message.PropertyMessageRowsBean
import com.zaltarix.presenter.PropertyMessagePresenter
import com.zaltarix.presenter.contract.PropertyMessageContract
import com.zaltarix.ui.adapter.PropertyMessageAdapter

/**
 *
 *@Description:物业消息列表(报修回复)
 **/
class PropertyMessageActivity : MessageListActivity<PropertyMessagePresenter, PropertyMessageRowsBean>(), PropertyMessageContract.View {

    override val listTitle = "物业消息"

    override fun newAdapter(rows: List<PropertyMessageRowsBean>) = PropertyMessageAdapter(rows)

    override fun requestFirstPage() {
        mPresenter.requestGetpropertyMsgNotReadCount()
    }

    override fun requestNextPage() {
        mPresenter.requestGetPropertyMsgNotReadCountMore()
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initEventAndData() {
        mPresenter.getContactData()
        super.initEventAndData()
    }

    override fun showContentView() = showList()

    override fun showMsgListView(rows: List<PropertyMessageRowsBean>?) = showFirstPage(rows)

    override fun showMoreMsgListView(rows: List<PropertyMessageRowsBean>?) = showNextPage(rows)

    override fun showEndMsgListView() = showLastPage()

    override fun finishRefresh(isSuccess: Boolean) = endRefresh(isSuccess)
}
