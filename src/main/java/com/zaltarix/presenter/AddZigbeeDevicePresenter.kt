/*
 * Registers a set of Zigbee end devices with the backend as lights in the selected room and
 * current house, with one add-device request per device. The requests are merged and run on the
 * schedulers from RxUtil. A successful response flags the smart-home screen for refresh and closes
 * the calling screen. The subscription is handed to the presenter through addDisposable.
 */
package com.zaltarix.presenter

import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.hjl.smart.AddSmartDeviceBean
import com.zaltarix.data.bean.hjl.smart.DeviceLightBean
import com.zaltarix.data.bean.zigbee.DeviceBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.AddZigbeeDeviceContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.ui.activity.SmartHomeActivity
import com.zaltarix.utils.RxUtil

import io.reactivex.Observable

import javax.inject.Inject

class AddZigbeeDevicePresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<AddZigbeeDeviceContract.View>(), AddZigbeeDeviceContract.Presenter {
    override fun getContactData() {}

    // An empty set creates no requests, so the merged stream completes without ever finishing the
    // screen.
    fun requestAddDevice(devicesHashSet: Set<DeviceBean>, gatewayDeviceMac: String) {
        val observables = ArrayList<Observable<HJLHttpResponse<AddSmartDeviceBean>>>()
        for (deviceBean in devicesHashSet) {
            val addDeviceBean = AddSmartDeviceBean()
            addDeviceBean.positionId = SmartHomeActivity.selectedRoom?.roomId
            addDeviceBean.roomId = AndroidApplication.getLoginModel().curHouseModel.id
            addDeviceBean.typeId = SmartHomeActivity.selectedRoom?.typeId
            addDeviceBean.deviceType = "1"
            val light = DeviceLightBean()
            light.name = "灯光"
            light.deviceType = "1"
            light.openCode = "1"
            light.controlCode = "onoff"
            light.closeCode = "0"
            light.controlType = "3"
            light.isShowAppTop = "1"
            light.positionId = SmartHomeActivity.selectedRoom?.roomId
            // The house id is force-unwrapped, so a null id throws here, before the merged stream
            // is subscribed.
            light.roomId = AndroidApplication.getLoginModel().curHouseModel.id!!
            // Built by string concatenation: endpoint 1, mac AA and gateway GG give { "endpoint":
            // 1, "mac": "AA" ,"gatewayMac": "GG" }, and a null endpoint or mac appears as the text
            // null.
            light.zigBeeMsg = ("{ \"endpoint\": " + deviceBean.deviceEndpoint?.endpoint + ", \"mac\": \"" + deviceBean.deviceEndpoint?.mac
                    + "\" ,\"gatewayMac\": \"" + gatewayDeviceMac + "\" }")
            addDeviceBean.deviceLight = light
            observables.add(retrofitHelper.requestAddDevice(addDeviceBean))
        }
        // Merged responses arrive in no fixed order, and the first successful one already finishes
        // the screen.
        val subscription = Observable.merge(observables)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { response ->
                    if (response.isSuccess) {
                        SmartHomeActivity.isNeedRefresh = true
                        mView.thisContext().finish()
                    }
                }.subscribeWith(NetDisposable<HJLHttpResponse<AddSmartDeviceBean>>())
        addDisposable(subscription)
    }
}
