/*
 * Presenter for the CartBillListFrag contract; getContactData makes no request and only asks the
 * attached view to show its content.
 */
package com.zaltarix.presenter

import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.CartBillListFragContract

import javax.inject.Inject

class CartBillListFragPresenter @Inject constructor(
        private val retrofitHelper: RetrofitHelper): RxPresenter<CartBillListFragContract.View>()
        ,CartBillListFragContract.Presenter {
    override fun getContactData() {

        mView.showContentView()
    }
}
