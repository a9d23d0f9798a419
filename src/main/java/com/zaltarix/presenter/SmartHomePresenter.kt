/*
 * Drives the smart home screen through two requests. requestCloseAllDevice sends a switch-all
 * command for the room in roomApartmentModel, which is set from outside, within the login model's
 * current house. requestHomeAutomationConfig loads the user's automation configuration and passes
 * it to HomeAutomationModelMapper, then tells the view to show rooms and devices. Both requests
 * run through RxUtil's scheduler helper, and each subscription is registered with addDisposable.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.repository.HomeAutomationDataRepository
import com.zaltarix.domain.model.smart.HomeAutomation
import com.zaltarix.mapper.HomeAutomationModelMapper
import com.zaltarix.model.smart.RoomApartmentModel
import com.zaltarix.presenter.contract.SmartHomeContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import com.orhanobut.logger.Logger
import javax.inject.Inject

class SmartHomePresenter @Inject constructor(private val retrofitHelper: RetrofitHelper,
                                             private val homeAutomationDataRepository: HomeAutomationDataRepository)
    : RxPresenter<SmartHomeContract.View>(), SmartHomeContract.Presenter {

    var roomApartmentModel: RoomApartmentModel? = null

    override fun getContactData() {
        mView.showContentView()
    }

    /**
     * closeOrOpen is passed to the server unchanged; locally it only picks the message label,
     * which is "全关设备" for "0" and "全开设备" for any other value. For example, "1" with msg "ok" gives
     * "全开设备ok".
     */
    fun requestCloseAllDevice(closeOrOpen: String) {
        // The request is sent only when the house id, deviceMac and roomId are all non-null, and
        // the !! below rely on these checks. Otherwise the method returns without a request or any
        // message.
        if (AndroidApplication.getLoginModel().curHouseModel.id != null &&
                AndroidApplication.getLoginModel().curHouseModel.deviceMac != null) {
            if (roomApartmentModel?.roomId != null) {
                retrofitHelper.requestCloseAllDevice(
                        roomApartmentModel!!.roomId!!,
                        AndroidApplication.getLoginModel().curHouseModel.id!!,
                        AndroidApplication.getLoginModel().curHouseModel.deviceMac!!,
                        closeOrOpen)
                        .compose(RxUtil.rxSchedulerHelper())
                        .doOnNext { response: HJLHttpResponse<String> ->
                            Logger.i((if (closeOrOpen == "0") "全关设备" else "全开设备") +
                                    response.msg)
                            // The same label and message are written to the log above and shown as
                            // a toast here.
                            ToastUtils.showShort((if (closeOrOpen == "0") "全关设备" else "全开设备") +
                                    response.msg)
                        }
                        .subscribeWith(NetDisposable())
                        .also { addDisposable(it) }
            }
        }
    }

    fun requestHomeAutomationConfig() {
        // The loading view is shown before the request. It is hidden by doOnError or doOnComplete,
        // whichever ends the stream.
        mView.showLoadingView(mView.thisContext(), "更新数据中...", true)
        // userId, the house typeId and the house id must be non-null, otherwise !! throws
        // NullPointerException while the stream is being built, after the loading view is already
        // up.
        homeAutomationDataRepository.requestHomeAutomationConfig(AndroidApplication.getLoginModel().userId!!,
                AndroidApplication.getLoginModel().curHouseModel.typeId!!,
                AndroidApplication.getLoginModel().curHouseModel.id!!)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { homeAutomation: HomeAutomation ->
                    // the mapper fills the shared room/device models while being constructed
                    HomeAutomationModelMapper(homeAutomation)
                    // This runs after the mapper call, so the view reads models already filled
                    // from this response.
                    mView.showRoomDeviceView()
                }
                .doOnError { mView.hideLoadingView() }
                .doOnComplete { mView.hideLoadingView() }
                .subscribeWith(NetDisposable())
                .also { addDisposable(it) }

    }

}
