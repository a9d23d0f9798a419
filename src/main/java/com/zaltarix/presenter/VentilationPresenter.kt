/*
 * Drives a ventilation device screen from two sources: pushed socket text and HTTP requests.
 * getContactData subscribes to the socket stream, asks the server for the device's information,
 * then shows the content view. Socket messages carrying the marker "syncUIWind" are split into
 * JSON pieces, and those for this room update the view's mode and power. sendOrder picks the 485
 * control request or the RF/IR send request from the device's controlType. roomApartmentModel and
 * deviceModel are shared state read by every request, and each subscription is registered with
 * addDisposable.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.socket.HomeAutomationReceiptBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.net.socket.HJLSocket
import com.zaltarix.data.utils.GsonUntil
import com.zaltarix.mapper.HomeAutomationModelMapper
import com.zaltarix.model.smart.DeviceVentilationModel
import com.zaltarix.model.smart.RoomApartmentModel
import com.zaltarix.presenter.contract.VentilationContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import com.orhanobut.logger.Logger

import javax.inject.Inject

class VentilationPresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper,
            private val socketHelper: HJLSocket) : RxPresenter<VentilationContract.View>()
        , VentilationContract.Presenter {
    // Both fields are set from outside before use; most methods here read them with !! and throw
    // if they are still null.
    var roomApartmentModel: RoomApartmentModel? = null// 适用房间
    var deviceModel: DeviceVentilationModel? = null

    // The HTTP query's result goes to a plain NetDisposable, so in this class the view changes
    // only through the socket receipts, whose listener is subscribed first.
    override fun getContactData() {
        initSocket()
        queryData()
        mView.showContentView()
    }

    fun queryData() {
        // If either model is null or empty, no request is made.
        if (ObjectUtils.isEmpty(roomApartmentModel) || ObjectUtils.isEmpty(deviceModel)) {
            return
        }
        Logger.e("新风查询 typeId = " + roomApartmentModel!!.typeId + " positionId = " + roomApartmentModel!!.roomId + " deviceId = " + deviceModel!!.deviceId + " deviceType = " + deviceModel!!.deviceType)
        val subscription = retrofitHelper.requestDeviceInformation(roomApartmentModel!!.typeId!!
                , roomApartmentModel!!.roomId!!
                , deviceModel!!.deviceId!!
                , deviceModel!!.deviceType!!
                , AndroidApplication.getLoginModel().curHouseModel.deviceMac)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    fun initSocket() {
        // The socket observable is read with !! and must exist when getContactData runs.
        val socketSubscription = socketHelper.receiveObservableOut!!
                .compose(RxUtil.rxSchedulerHelper())
                .filter { s -> s.contains("syncUIWind") }
                .map { s -> s.replace("syncUIWind", "") }
                .map { s -> s.split(";") }
                .doOnNext { strings ->
                    for (airConditionString in strings) {
                        airConditionReceipt(airConditionString)
                    }
                }
                .subscribeWith(NetDisposable())
        addDisposable(socketSubscription)
    }

    private fun airConditionReceipt(airConditionString: String) {
        val airReceiptBean = GsonUntil<HomeAutomationReceiptBean>().jsonToObject(airConditionString, HomeAutomationReceiptBean::class.java)
        // Pieces that parse to null, or whose deviceType is not "3", are ignored.
        if (airReceiptBean != null && airReceiptBean.deviceType.equals("3")) {
            // Receipts are applied only when their positionId equals this room's roomId.
            if (roomApartmentModel!!.roomId.equals(airReceiptBean.positionId)) {// 位置一致
                if (airReceiptBean.modeCode != null) {
                    val modeCode = airReceiptBean.modeCode
                    this.setModeView(modeCode!!)
                }
                if (airReceiptBean.power != null) {
                    val powerCode = airReceiptBean.power
                    this.setPowerView(powerCode!!)
                }
            }
        }
    }

    private fun setPowerView(powerCode: String) {
        // Any power code other than "01" or "00" leaves the view unchanged.
        if (powerCode == "01") {
            mView.setAirPower(true)
        } else if (powerCode == "00") {
            mView.setAirPower(false)
        }
    }

    private fun setModeView(modeCode: String) {
        mView.setModeView(modeCode)
    }

    fun sendOrder(controlCode: String?, modeCode: String?, temp: Int? = null) {
        // controlType is parsed with toInt, so a non-numeric value throws. If it is empty or
        // matches none of the three types, nothing is sent. temp is used only on the 485 path.
        if (ObjectUtils.isNotEmpty(deviceModel!!.controlType) && deviceModel!!.controlType!!.toInt() == HomeAutomationModelMapper.CONTROL_TYPE485) {// 485
            requestControlOrder(controlCode, modeCode, temp)
        } else if (ObjectUtils.isNotEmpty(deviceModel!!.controlType) && (deviceModel!!.controlType!!.toInt() == HomeAutomationModelMapper.CONTROL_TYPE_RF || deviceModel!!.controlType!!.toInt() == HomeAutomationModelMapper.CONTROL_TYPE_IR)) {// RF / IR
            requestSendIFRFControlOrder(modeCode)
        }
    }

    private fun requestControlOrder(controlCode: String?, modeCode: String?, setTemp: Int?) {
        val subscription = retrofitHelper.requestControlOrder(roomApartmentModel!!.typeId!!
                , roomApartmentModel!!.roomId!!
                , deviceModel!!.deviceId
                , deviceModel!!.deviceType!!
                , controlCode
                , modeCode
                , setTemp
                , AndroidApplication.getLoginModel().curHouseModel.deviceMac)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    private fun requestSendIFRFControlOrder(modeCode: String?) {
        // Without a device MAC for the current house the call returns silently, before the
        // empty-mode check.
        if (AndroidApplication.getLoginModel().curHouseModel.deviceMac == null) return
        // RF/IR sending needs a mode code; when it is empty a toast is shown and nothing is sent.
        if (ObjectUtils.isEmpty(modeCode)) {
            ToastUtils.showShort("没有控制命令，请学习~")
            return
        }
        // The first argument is the fixed "3", where the 485 path passes the room's typeId.
        val subscription = retrofitHelper.requestSendIFRFControlOrder("3"
                , roomApartmentModel!!.roomId!!
                , modeCode!!
                , deviceModel!!.controlType!!
                , deviceModel!!.deviceType!!
                , AndroidApplication.getLoginModel().curHouseModel.id!!
                , AndroidApplication.getLoginModel().curHouseModel.deviceMac!!)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

}
