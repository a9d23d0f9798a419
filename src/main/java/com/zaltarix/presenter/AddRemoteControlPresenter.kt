/*
 * Offers and adds remote-controlled devices for a room. getContactData builds three fixed
 * templates (light, curtain and air conditioner) and passes them to the view. requestAddDevice
 * sends the chosen device to the server. Set roomApartmentModel before calling getContactData, or
 * each template's positionId is null.
 */
package com.zaltarix.presenter

import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.smart.AddSmartDeviceBean
import com.zaltarix.data.bean.hjl.smart.BaseDeviceBean
import com.zaltarix.data.bean.hjl.smart.DeviceAirBean
import com.zaltarix.data.bean.hjl.smart.DeviceCurtainBean
import com.zaltarix.data.bean.hjl.smart.DeviceLightBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.repository.HomeAutomationDataRepository
import com.zaltarix.model.smart.RoomApartmentModel
import com.zaltarix.presenter.contract.AddRemoteControlContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.ui.activity.SmartHomeActivity
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

class AddRemoteControlPresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper, private val homeAutomationDataRepository: HomeAutomationDataRepository)
    : RxPresenter<AddRemoteControlContract.View>(), AddRemoteControlContract.Presenter {

    // Its roomId becomes positionId on every template; when this is null, positionId is null.
    var roomApartmentModel: RoomApartmentModel? = null

    override fun getContactData() {
        mView.showContentView()

        // The templates differ only in name, deviceType ("1", "2", "3") and controlType, which is
        // "2" for light and curtain and "1" for the air conditioner.
        val deviceLight = DeviceLightBean()
        deviceLight.name = "灯光"
        deviceLight.deviceType = "1"//智能设备类型
        deviceLight.controlType = "2"
        deviceLight.positionId = roomApartmentModel?.roomId
        // Takes the current house id from the login model, which throws if that id is null.
        deviceLight.roomId = AndroidApplication.getLoginModel().curHouseModel.id!!

        val deviceCurtain = DeviceCurtainBean()
        deviceCurtain.name = "窗帘"
        deviceCurtain.deviceType = "2"//智能设备类型
        deviceCurtain.controlType = "2"
        deviceCurtain.positionId = roomApartmentModel?.roomId
        deviceCurtain.roomId = AndroidApplication.getLoginModel().curHouseModel.id!!

        val deviceAir = DeviceAirBean()
        deviceAir.name = "空调"
        deviceAir.deviceType = "3"//智能设备类型
        deviceAir.controlType = "1"
        deviceAir.positionId = roomApartmentModel?.roomId
        deviceAir.roomId = AndroidApplication.getLoginModel().curHouseModel.id!!

        // The view receives the templates in this order: light, curtain, air conditioner.
        val devicesBean: MutableList<BaseDeviceBean> = ArrayList()
        devicesBean.add(deviceLight)
        devicesBean.add(deviceCurtain)
        devicesBean.add(deviceAir)
        mView.showDevicesView(devicesBean)

    }

    // Sets the static SmartHomeActivity.isNeedRefresh flag only when the response reports success.
    // Other responses leave the flag as it was.
    fun requestAddDevice(body: AddSmartDeviceBean){
        addDisposable(retrofitHelper.requestAddDevice(body)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    response ->
                    if(response.isSuccess){
                        SmartHomeActivity.isNeedRefresh = true
                    }
                }
                .subscribeWith(NetDisposable())
        )
    }


}
