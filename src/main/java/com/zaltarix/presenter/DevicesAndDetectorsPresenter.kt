/*
 * Loads the device model list for one brand and hands it to the view. getContactData shows the
 * content view and then starts the request, so brandId must already be set. The response is
 * reduced to its data list in map, and doOnNext passes that list to showDeviceAndDetectorsData.
 */
package com.zaltarix.presenter

import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.DeviceAndDetectorsDataBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.DevicesAndDetectorsContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

class DevicesAndDetectorsPresenter @Inject constructor(retrofitHelper: RetrofitHelper) : RxPresenter<DevicesAndDetectorsContract.View>(), DevicesAndDetectorsContract.Presenter {

    private val retrofitHelper: RetrofitHelper = retrofitHelper
    var brandId: String? = null

    override fun getContactData() {
        mView.showContentView()
        requestDevicesAndDetectors()
    }

    /**
     * 获取智能周边设备
     */
    private fun requestDevicesAndDetectors() {
            // brandId!! throws if the brand was never assigned.
            val subscription = retrofitHelper.requestGetDeviceModelList(brandId!!)
                    .compose(RxUtil.rxSchedulerHelper())
                    .map { hjlHttpResponse -> hjlHttpResponse.data }
                    .doOnNext({ data ->
                        mView.showDeviceAndDetectorsData(data)
                    }).subscribeWith(NetDisposable<List<DeviceAndDetectorsDataBean>>())
            this.addDisposable(subscription)
        }
    }
