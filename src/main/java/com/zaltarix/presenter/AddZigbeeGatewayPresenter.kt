/*
 * Sends one request that adds a Zigbee gateway as a smart device while a loading view is shown. A
 * successful response flags the smart-home screen for refresh and moves the view on to adding
 * devices. The response message is toasted whether or not the request succeeded. The subscription
 * is registered through addDisposable.
 */
package com.zaltarix.presenter


import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.hjl.smart.AddSmartDeviceBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.repository.HomeAutomationDataRepository
import com.zaltarix.presenter.contract.AddZigbeeGatewayContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.ui.activity.SmartHomeActivity
import com.zaltarix.utils.RxUtil

import javax.inject.Inject

class AddZigbeeGatewayPresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper,
            private val homeAutomationDataRepository: HomeAutomationDataRepository) : RxPresenter<AddZigbeeGatewayContract.View>(), AddZigbeeGatewayContract.Presenter {
    override fun getContactData() {}

    fun requestAddDevice(body: AddSmartDeviceBean) {
        // The loading view is hidden here on error or a failed response. On success the screen navigates on
        // without hiding it.
        mView.showLoadingView(mView.thisContext(), "添加网关中...", true)
        val subscription = retrofitHelper.requestAddDevice(body)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { response ->
                    if (response.isSuccess) {
                        SmartHomeActivity.isNeedRefresh = true
                        mView.navigatorToAddDevice()
                    } else {
                        mView.hideLoadingView()
                    }
                    // The toast runs after either branch, so a failure message from the server
                    // also reaches the user.
                    ToastUtils.showShort(response.msg)
                }.doOnError {
                    // Errors skip the toast in doOnNext, and this step only hides the loading
                    // view.
                    mView.hideLoadingView()
                }.subscribeWith(NetDisposable<HJLHttpResponse<AddSmartDeviceBean>>())
        addDisposable(subscription)
    }
}
