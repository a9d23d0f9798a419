/*
 * Presenter for the CartBill contract; getContactData issues no request and switches the attached
 * view to its content state.
 */
package com.zaltarix.presenter

import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.CartBillContract

import javax.inject.Inject

class CartBillPresenter  @Inject constructor(
        private val retrofitHelper: RetrofitHelper): RxPresenter<CartBillContract.View>()
        ,CartBillContract.Presenter {
    override fun getContactData() {
        mView.showContentView()
    }
}
