/*
 * Loads the monthly parking fee for one parking record and passes it to the view. The caller must
 * set selectedParkingDataInfo before getContactData runs; getContactData then shows the content
 * view and sends the fee request.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.ParkingRentFeesContact
import com.zaltarix.data.bean.parking.ParkingInfoDataRowsBean
import com.zaltarix.utils.RxUtil
import com.zaltarix.rx.NetDisposable
import javax.inject.Inject

class ParkingRentFeesPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<ParkingRentFeesContact.View>(), ParkingRentFeesContact.Presenter {

    /**
     * While this or its id is empty, requestGetParkingMonthFee sends nothing and the view gets no
     * fee.
     */
    var selectedParkingDataInfo: ParkingInfoDataRowsBean? = null

    override fun getContactData() {
        mView.showContentView()
        requestGetParkingMonthFee()
    }

    //获取停车月租费用
    fun requestGetParkingMonthFee() {
        if (ObjectUtils.isNotEmpty(selectedParkingDataInfo) && ObjectUtils.isNotEmpty(selectedParkingDataInfo!!.id)) {
            addDisposable(retrofitHelper.requestGetParkingMonthFee(selectedParkingDataInfo!!.id!!)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // Hands the response data to the view as the amount to pay.
                    mView.showNeedPayView(it.data)
                }
                .doOnError {

                }
                .doOnComplete {

                }
                .subscribeWith(NetDisposable())
            )
        }
    }
}
