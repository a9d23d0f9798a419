/*
 * Screen for deleting a zigbee gateway. initEventAndData sets the toolbar title and asks
 * DeleteGatewayPresenter for content. showContentView has an empty body, so that request changes
 * nothing on this screen.
 */
package com.zaltarix.ui.activity.infraredControl.zigbee

import android.app.Activity
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.DeleteGatewayPresenter
import com.zaltarix.presenter.contract.DeleteGatewayContract

/**
 *@description:删除zigbee网关
 */
class DeleteGatewayActivity : BaseActivity<DeleteGatewayPresenter>(), DeleteGatewayContract.View {

    override fun getLayout(): Int {
        return R.layout.activity_delete_gateway
    }

    /**
     * Fills navigator and mPresenter before initEventAndData uses mPresenter.
     */
    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initEventAndData() {
        setSimulateToolBar("删除网关")
        mPresenter.getContactData()
    }

    override fun showContentView() {

    }

    override fun thisContext(): Activity {
        return this
    }
}
