/*
 * Runs the short-term parking fee lookup: on load it shows the content and an address picker.
 * requestGetCarParkingInfo fetches parking data for a plate number and passes it to
 * showChargeView.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.ShortParkingFeesContract
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

class ShortParkingFeesPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<ShortParkingFeesContract.View>(), ShortParkingFeesContract.Presenter {

    override fun getContactData() {
        mView.showContentView()
        mView.showAddressPickerView()
    }

    fun requestGetCarParkingInfo(carNo: String){
        // All handling happens in doOnNext and doOnError. The subscribe callbacks are empty, so
        // after the toast an error is consumed here and does not reach RxJava's global error
        // handler.
        val subscription = retrofitHelper.requestGetCarParkingInfo(carNo)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    mView.showChargeView(it.data)
                }.doOnError {
                    ToastUtils.showShort("没有用查询到该车牌号的信息")
                }.subscribe({

                }, {

                }, {

                })


        addDisposable(subscription)
    }

}
