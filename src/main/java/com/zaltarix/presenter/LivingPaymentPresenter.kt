/*
 * Serves the LivingPaymentContract view. getContactData only tells the view to show its content
 * view and makes no network request.
 */
package com.zaltarix.presenter

import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.LivingPaymentContract

import javax.inject.Inject

class LivingPaymentPresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<LivingPaymentContract.View>()
        , LivingPaymentContract.Presenter {

    override fun getContactData() {
        mView.showContentView()
    }
}
