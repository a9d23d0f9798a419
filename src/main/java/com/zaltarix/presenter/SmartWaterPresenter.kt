/*
 * Drives the water purifier screen for the current house's water device. requestWaterInfo fetches
 * the device state and pushes filters, purification rate, TDS and power state to the view.
 * requestWaterInstruction sends a command code and toasts the reply. Both return without a request
 * when the current house has no waterDeviceId.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.SmartWaterContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import com.orhanobut.logger.Logger

import javax.inject.Inject

class SmartWaterPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<SmartWaterContract.View>(), SmartWaterContract.Presenter {

    override fun getContactData() {
        mView.showContentView()
    }

    /**
     * Last output TDS read by requestWaterInfo; it stays 0 until the first response.
     */
    var outWaterTds: Int = 0

    fun requestWaterInfo() {

        // Loads the purifier's filters, TDS values and power state
        if (AndroidApplication.getLoginModel().curHouseModel.waterDeviceId == null) return

        val waterDeviceId = AndroidApplication.getLoginModel().curHouseModel.waterDeviceId

        val subscription = retrofitHelper
                .requestWaterInfo(waterDeviceId!!)
                .compose(RxUtil.rxSchedulerHelper())
                .map { response -> response.data!!.data }
                .doOnNext { waterBean ->
                    outWaterTds = waterBean.outWaterTds
                    mView.showFiltersView(waterBean.parts!!)
                    // Share of input TDS removed, as a percent: input 200 and output 20 give (200
                    // - 20) / 200 * 100 = 90.
                    mView.showPurificationRate((waterBean.inWaterTds.toDouble() - waterBean.outWaterTds.toDouble()) / waterBean.inWaterTds.toDouble() * 100)
                    mView.showTDS(waterBean.inWaterTds, waterBean.outWaterTds)
                    mView.showPowerView(waterBean.powerOn)
                }
                .subscribe(
                        { },
                        { throwable -> Logger.e("throwable$throwable") }
                )


        addDisposable(subscription)

    }

    fun requestWaterInstruction(instructionCode: String) {

        if (AndroidApplication.getLoginModel().curHouseModel.waterDeviceId == null) return

        val waterDeviceId = AndroidApplication.getLoginModel().curHouseModel.waterDeviceId

        val subscription = retrofitHelper
                .requestWaterInstruction(waterDeviceId!!, instructionCode)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { response -> ToastUtils.showShort(response.msg) }
                .subscribeWith(NetDisposable())

        addDisposable(subscription)
    }

}
