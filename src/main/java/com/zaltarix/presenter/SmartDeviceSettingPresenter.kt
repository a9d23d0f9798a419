/*
 * Backs a device settings screen with two edits. Deleting the selected device reloads the whole
 * home automation config before closing the screen. Saving changes goes through the add-device
 * request. Both paths set static flags on SmartHomeActivity and SmartRoomSettingActivity: a save
 * sets them only on a successful response, and a deletion sets them once the reload emits.
 * deviceModel must be set before requestDeleteDevice.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.smart.AddSmartDeviceBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.repository.HomeAutomationDataRepository
import com.zaltarix.mapper.HomeAutomationModelMapper
import com.zaltarix.model.smart.BaseDeviceModel
import com.zaltarix.presenter.contract.SmartDeviceSettingContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.ui.activity.SmartHomeActivity
import com.zaltarix.ui.activity.infraredControl.iyk.SmartRoomSettingActivity
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

class SmartDeviceSettingPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper
                                                      , private val homeAutomationDataRepository: HomeAutomationDataRepository) : RxPresenter<SmartDeviceSettingContract.View>(), SmartDeviceSettingContract.Presenter {

    var deviceModel: BaseDeviceModel? = null

    override fun getContactData() {
        mView.showContentView()
    }

    fun requestDeleteDevice() {
        val parms : HashMap<String,String> = HashMap()
        // deviceId and deviceType are force-unwrapped, so a missing deviceModel or either field
        // throws before any request is made.
        parms["id"] = deviceModel?.deviceId!!
        parms["deviceType"] = deviceModel?.deviceType!!
        retrofitHelper.requestDeleteDevice(parms)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // There is no success check here, so the toast and the config reload follow
                    // any response the delete emits.
                    ToastUtils.showShort(it.msg)
                    requestHomeAutomationConfig()
                }
                .subscribeWith(NetDisposable())
                .let(this::addDisposable)
    }

    fun requestHomeAutomationConfig() {
        // The user id comes from the login model, and the house type and house id come from its
        // current house; all three must be non-null.
        homeAutomationDataRepository.requestHomeAutomationConfig(AndroidApplication.getLoginModel().userId!!, AndroidApplication.getLoginModel().curHouseModel.typeId!!, AndroidApplication.getLoginModel().curHouseModel.id!!)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext({ homeAutomation ->
                    HomeAutomationModelMapper.sAirRoomApartmentModels
                    HomeAutomationModelMapper(homeAutomation)
                    SmartRoomSettingActivity.isNeedFinish = true
                    SmartHomeActivity.isNeedRefresh = true
                    // Finishes the activity from the view's context after the new config has been
                    // mapped and the flags are set.
                    mView.thisContext().finish()
                })
                .subscribe(NetDisposable())
    }

    fun requestUpdateDevice(body:AddSmartDeviceBean) {
        // The loading view shown here is cleared when the request either completes or fails.
        mView.showLoadingView(mView.thisContext(),null,true)
        // Saving an edited device reuses the add-device request with the given body.
        retrofitHelper.requestAddDevice(body)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext{
                    if(it.isSuccess){
                        SmartHomeActivity.isNeedRefresh = true
                        SmartRoomSettingActivity.isNeedFinish = true
                    }
                }
                .doOnComplete { mView.showContentView() }
                .doOnError { mView.showContentView() }
                .subscribeWith(NetDisposable())
                .let(this::addDisposable)
    }

}
