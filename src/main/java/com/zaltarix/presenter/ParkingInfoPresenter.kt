/*
 * Sends an edit of the selected parking record to the server, optionally adding a plate number
 * first, and redraws the view once the server accepts it.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.parking.ParkingCarNoListBean
import com.zaltarix.data.bean.parking.ParkingInfoDataRowsBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.ParkingInfoContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil

import javax.inject.Inject

class ParkingInfoPresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<ParkingInfoContract.View>(), ParkingInfoContract.Presenter {

    // The caller must set this before requestUpdateInformation, which does nothing while it is
    // null; it is changed in place and sent as the request body.
    var selectedParkingDataInfo: ParkingInfoDataRowsBean? = null


    override fun getContactData() {
        mView.showContentView()
    }

    fun requestUpdateInformation(carNo: String, isDel: Boolean = false) {
        if (ObjectUtils.isEmpty(selectedParkingDataInfo)) return
        val addParkingCarNo = ParkingCarNoListBean(carNo, selectedParkingDataInfo!!.information?.id)
        // The new plate is added before the request so it is part of the body; on failure it is
        // removed again, so the list matches the last accepted state.
        if (!isDel) selectedParkingDataInfo!!.parkingCarNoList!!.add(addParkingCarNo)
        // Cleared on the shared object itself, so location stays null after the call.
        selectedParkingDataInfo!!.location = null
        val subscription = retrofitHelper.requestUpdateInformation(selectedParkingDataInfo!!)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    if (!isDel) addParkingCarNo.checkStatus = "0"
                    mView.showParkingInfoView(selectedParkingDataInfo!!)
                }
                .doOnError {
                    if (!isDel) selectedParkingDataInfo?.parkingCarNoList?.remove(addParkingCarNo)
                    ToastUtils.showShort(it.message ?: "修改失败")
                }
                .doOnComplete {
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }


}
