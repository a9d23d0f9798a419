/*
 * Presenter for the water life-time contract; its only method, getContactData, has an empty body,
 * so attaching it neither touches the view nor sends a request.
 */
package com.zaltarix.presenter

import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.SmartWaterLifeTimeContract

import javax.inject.Inject

class SmartWaterLifeTimePresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<SmartWaterLifeTimeContract.View>(), SmartWaterLifeTimeContract.Presenter {


    override fun getContactData() {


    }


}
