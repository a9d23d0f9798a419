/*
 * Serves the LeChengMediaContract view. getContactData has an empty body, so calling it neither
 * updates the view nor sends a request.
 */
package com.zaltarix.presenter

import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.LeChengMediaContract

import javax.inject.Inject

class LeChengMediaPresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<LeChengMediaContract.View>()
        , LeChengMediaContract.Presenter {

    override fun getContactData() {

    }
}
