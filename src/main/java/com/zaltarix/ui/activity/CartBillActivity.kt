/*
 * Shows the owner's order screen. After injection, initEventAndData sets the toolbar title and
 * asks CartBillPresenter for content. showContentView, when called, puts a CartBillListFragment
 * into cartBillContainer, and that fragment holds the order list. Analytics sessions follow
 * onResume and onPause.
 */
package com.zaltarix.ui.activity

import android.app.Activity

import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.CartBillPresenter
import com.zaltarix.presenter.contract.CartBillContract
import com.zaltarix.ui.fragment.CartBillListFragment
import com.umeng.analytics.MobclickAgent

/**
 * @description 账单-车主：我的订单，页面内容是订单列表 CartBillListFragment
 */
class CartBillActivity : BaseActivity<CartBillPresenter>(), CartBillContract.View {

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int = R.layout.activity_cart_bill

    override fun initEventAndData() {
        setSimulateToolBar("我的订单")
        mPresenter.getContactData()
    }

    override fun showContentView() {
        // A recreated activity already holds the list fragment, so it is added only once.
        if (supportFragmentManager.findFragmentById(R.id.cartBillContainer) == null) {
            supportFragmentManager.beginTransaction()
                    .add(R.id.cartBillContainer, CartBillListFragment())
                    .commit()
        }
    }

    /**
     * Error messages passed to this screen are not shown.
     */
    override fun showError(msg: String?) {
    }

    override fun thisContext(): Activity = this

    override fun onResume() {
        super.onResume()
        // Paired with the call in onPause, so the analytics session covers only the time the
        // screen is visible.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
}
