/*
 * Presenter whose data load only switches the view to its content state; it makes no request,
 * though it holds a RetrofitHelper.
 */
package com.zaltarix.presenter

import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.ParkingChargesContract

import javax.inject.Inject

class ParkingChargesPresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<ParkingChargesContract.View>(), ParkingChargesContract.Presenter {

    override fun getContactData() {
        mView.showContentView()
    }
}
