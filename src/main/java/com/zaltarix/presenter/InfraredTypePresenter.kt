/*
 * Serves the InfraredTypeContract view. getContactData only tells the view to show its content
 * view and makes no network request.
 */
package com.zaltarix.presenter

import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.InfraredTypeContract

import javax.inject.Inject

class InfraredTypePresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<InfraredTypeContract.View>()
        , InfraredTypeContract.Presenter {

    override fun getContactData() {
        mView.showContentView()
    }
}
