/*
 * Checks a device's online status by serial. When the response succeeds and carries data, its
 * validateCode is stored in the DataManager singleton as the verify code for that serial. The
 * view's initViews then runs after every response that reaches doOnNext, success or not. As a
 * result, when a code arrives it is saved before the view is built.
 */
package com.zaltarix.presenter

import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.ez.GetDeviceDataEntity
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.EZMessageImageContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.DataManager
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

class EZMessageImagePresenter @Inject constructor(retrofitHelper: RetrofitHelper) : RxPresenter<EZMessageImageContract.View>(), EZMessageImageContract.Presenter {

    private val retrofitHelper: RetrofitHelper = retrofitHelper

    override fun getContactData() {
    }

    /**
     * 设备在线状态
     */
    fun requestGetDeviceOnLineStatus(detectorSerial: String) {
        // The first argument is null, so only the serial identifies the device.
        val subscription = retrofitHelper.requestGetDeviceOnLineStatus(null, detectorSerial)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext({
                    if (HJLNetConstants.isSuccess(it.status) && it.data != null) {
                        DataManager.getInstance().setDeviceSerialVerifyCode(detectorSerial, it.data!!.validateCode)
                    }
                    mView.initViews()
                }).subscribeWith(NetDisposable<HJLHttpResponse<GetDeviceDataEntity>>())
        this.addDisposable(subscription)
    }

}
