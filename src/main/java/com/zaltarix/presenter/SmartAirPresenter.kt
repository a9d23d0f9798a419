/*
 * Drives an air-conditioner control screen: getContactData subscribes to socket pushes, sends a
 * device-state query, then fills the view's wind, mode and sweep choices from deviceModel. Socket
 * text tagged syncUIAir is split into JSON receipts, and each receipt for device type "3" in the
 * current room updates power, mode, energy, wind and temperatures on the view. User commands go
 * through sendOrder, which picks the 485 request, the RF/IR learned-code request or the FB HTTP
 * interface by the device's control type. Set roomApartmentModel and deviceModel before
 * getContactData or any order, because most paths dereference them with !!.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.socket.HomeAutomationReceiptBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.net.http.UrlForOkhttp
import com.zaltarix.data.net.socket.HJLSocket
import com.zaltarix.data.utils.GsonUntil
import com.zaltarix.mapper.HomeAutomationModelMapper
import com.zaltarix.model.smart.AirCommonModel
import com.zaltarix.model.smart.DeviceAirModel
import com.zaltarix.model.smart.RoomApartmentModel
import com.zaltarix.model.smart.TemperatureModel
import com.zaltarix.presenter.contract.SmartAirContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.OkHttpUtil
import com.zaltarix.utils.RxUtil
import com.orhanobut.logger.Logger
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject

class SmartAirPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper,
                                            private val socketHelper: HJLSocket) : RxPresenter<SmartAirContract.View>(), SmartAirContract.Presenter {

    var roomApartmentModel: RoomApartmentModel? = null
    var deviceModel: DeviceAirModel? = null
    /**
     * Pairs each temperature with its learned RF/IR code; sendOrder searches it when a temperature
     * is sent to an RF or IR device.
     */
    var temperatureList: List<TemperatureModel>? = null

    // Last parameters sent to the FB interface; every request sends all of them
    var fbParamMap = HashMap<String, String>()


    override fun getContactData() {

        // The query's result goes into a NetDisposable and is not read here, so the view's live
        // state comes only from the socket receipts handled by initSocket.
        initSocket()

        queryAirData()

        mView.showContentView()

        mView.showWindView(deviceModel?.airWindsCommon)

        // Regular modes come first and economize options after them, in one list; the list is
        // empty when both are empty or deviceModel is null.
        val modes = ArrayList<AirCommonModel>()
        if (ObjectUtils.isNotEmpty(deviceModel?.airModesCommon)) {
            deviceModel!!.airModesCommon?.let { modes.addAll(it) }
        }
        if (ObjectUtils.isNotEmpty(deviceModel?.airEconomizesCommon)) {
            deviceModel!!.airEconomizesCommon?.let { modes.addAll(it) }
        }
        mView.showModeView(modes)

        mView.showScavengingView(deviceModel?.airScavengingsCommon)

    }

    fun queryAirData() {
        // ObjectUtils.isEmpty treats null as empty, so a missing model skips the query without any
        // message.
        if (ObjectUtils.isEmpty(roomApartmentModel) || ObjectUtils.isEmpty(deviceModel)) return
        Logger.e("空调查询 typeId = ${roomApartmentModel!!.typeId} positionId = ${roomApartmentModel!!.roomId} " +
                "deviceId = ${deviceModel!!.deviceId} deviceType = ${deviceModel!!.deviceType}")
        // typeId, roomId, deviceId and deviceType must be non-null here, or !! throws.
        addDisposable(retrofitHelper.requestDeviceInformation(roomApartmentModel!!.typeId!!, roomApartmentModel!!.roomId!!,
                deviceModel!!.deviceId!!, deviceModel!!.deviceType!!, AndroidApplication.getLoginModel().curHouseModel.deviceMac)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(NetDisposable())
        )
    }


    /**
     * Each call adds one more subscription, so calling getContactData twice handles every message
     * twice; a null receiveObservableOut makes !! throw.
     */
    fun initSocket() {
        // Socket messages tagged "syncUIAir" carry ';'-separated air condition states
        addDisposable(socketHelper.receiveObservableOut
                ?.compose(RxUtil.rxSchedulerHelper())!!
                .filter { it.contains("syncUIAir") }
                .map { it.replace("syncUIAir", "") }
                .map { it.split(";") }
                .doOnNext({airConditionStrings ->
                    for (airConditionString in airConditionStrings) {
                        // For example "syncUIAir{a};{b}" becomes "{a};{b}", then the two strings
                        // "{a}" and "{b}", and each one is parsed on its own.
                        airConditionReceipt(airConditionString)
                    }
                })
                .subscribeWith(NetDisposable()))
    }


    private fun airConditionReceipt(airConditionString: String) {
        // Text that parses to null is dropped.
        val airReceiptBean = GsonUntil<Any>().jsonToObject(airConditionString, HomeAutomationReceiptBean::class.java) as HomeAutomationReceiptBean? ?: return

        // Only receipts for device type "3" are used, and only when their positionId equals the
        // current roomId (case-sensitive).
        if (!airReceiptBean.deviceType.equals("3")) return
        if (roomApartmentModel!!.roomId.equals(airReceiptBean.positionId, false)) {
            // Each field is applied only when present, so a partial receipt updates only what it
            // carries.
            if (airReceiptBean.modeCode != null) {
                setModeView(airReceiptBean.modeCode!!)
            }
            if (airReceiptBean.economize != null) {
                setEnergyView(airReceiptBean.economize!!)
            }
            if (airReceiptBean.wind != null) {
                setWindView(airReceiptBean.wind!!)
            }
            if (airReceiptBean.temperature != null) {
                mView.setInnerTemp(airReceiptBean.temperature!!)
            }
            if (airReceiptBean.ambientTemperature != null) {
                setEnvironmentTemperature(airReceiptBean.ambientTemperature!!)
            }
            if (airReceiptBean.power != null) {
                setPowerView(airReceiptBean.power!!)
            }
        }
    }

    private fun setEnvironmentTemperature(environmentTemp: Int) {
        mView.setEnvironmentTempView(environmentTemp)
    }


    private fun setWindView(windCode: String) {
        mView.setWindView(windCode)
    }


    private fun setPowerView(powerCode: String) {
        // "01" turns power on and "00" turns it off; any other code leaves the view unchanged.
        if (powerCode == "01") {
            mView.setAirPower(true)
        } else if (powerCode == "00") {
            mView.setAirPower(false)
        }
    }


    private fun setModeView(modeCode: String) {
        mView.setModeView(modeCode)
    }

    fun setEnergyView(energyCode: String) {
        mView.setEnergyView(energyCode)
    }


    fun sendTempOrder(temp: Int) {
        // FB devices get the control name "温度", which requestFbControlOrder maps to currentTemp.
        // Other types get adjustCode, and the empty mode code sends RF/IR devices to the
        // temperature-code lookup. If controlType is null or not numeric, toInt or !! throws.
        sendOrder(if (deviceModel!!.controlType!!.toInt() == HomeAutomationModelMapper.CONTROL_TYPE_FB) "温度" else deviceModel!!.adjustCode, "", temp)
    }


    // Routes the command by control type: 485, RF/IR learned codes, or the FB HTTP interface
    fun sendOrder(controlCode: String? = "", modeCode: String? = "", temp: Int? = 0) {
        // The three checks are independent; a control type that matches none of them sends
        // nothing.
        if (ObjectUtils.isNotEmpty(deviceModel!!.controlType)) {
            if (deviceModel!!.controlType!!.toInt() == HomeAutomationModelMapper.CONTROL_TYPE485) {
                requestControlOrder(controlCode, modeCode, temp)
                return
            }
        }
        if (ObjectUtils.isNotEmpty(deviceModel!!.controlType)) {
            if (deviceModel!!.controlType!!.toInt() == HomeAutomationModelMapper.CONTROL_TYPE_RF || deviceModel!!.controlType!!.toInt() == HomeAutomationModelMapper.CONTROL_TYPE_IR) {
                // A temperature (sent with an empty mode code) goes as the learned code of that
                // temperature; a power, mode or wind key as its own learned code.
                if (ObjectUtils.isEmpty(modeCode)) {
                    // Every entry whose temperature matches sends its code. For example, temp 26
                    // sends the code of each entry holding 26, and a temperature with no entry
                    // sends nothing.
                    if (ObjectUtils.isNotEmpty(temperatureList)) {
                        for (tempModel in temperatureList!!) {
                            if (tempModel.temperature == temp) {
                                requestSendIFRFControlOrder(tempModel.code)
                            }
                        }
                    }
                    return
                } else {
                    requestSendIFRFControlOrder(modeCode)
                    return
                }
            }
        }
        if (ObjectUtils.isNotEmpty(deviceModel!!.controlType)) {
            if (deviceModel!!.controlType!!.toInt() == HomeAutomationModelMapper.CONTROL_TYPE_FB) {
                // The defaults "" and 0 pass these !! checks, but an explicit null argument
                // throws.
                requestFbControlOrder(controlCode!!, modeCode!!, temp!!)
                return
            }
        }
    }

    private fun requestFbControlOrder(controlCode: String, modeCode: String, temp: Int) {
        // Copies the map before changing it, so a network failure can restore the previous
        // parameter set; a successful call keeps the change.
        val previousParams = HashMap(fbParamMap)
        when (controlCode) {
            "开关" -> fbParamMap["switchStatus"] = modeCode
            "风量" -> fbParamMap["windId"] = modeCode
            "扫风" -> fbParamMap["scavengingId"] = modeCode
            "模式" -> fbParamMap["modeId"] = modeCode
            "温度" -> fbParamMap["currentTemp"] = temp.toString()
            else -> {
            }
        }
        // All five keys must already hold a value, or !! throws. The device's detector id and
        // roomId must also be non-null.
        OkHttpUtil.getInstance()
                .asynGet(UrlForOkhttp.requestSendFbAirUrl(fbParamMap["switchStatus"]!!, fbParamMap["modeId"]!!, fbParamMap["windId"]!!, fbParamMap["scavengingId"]!!,
                        fbParamMap["currentTemp"]!!, deviceModel!!.deviceDetector!!.id!!, deviceModel!!.roomId!!),
                        object : OkHttpUtil.ResultCallBack {
                            override fun successListener(call: Call?, response: Response?) {
                                // The reply body is read as JSON, and its "msg" field is shown to
                                // the user; a body without "msg" makes getString throw.
                                val joStr = response!!.body()!!.string()
                                val jo = JSONObject(joStr)
                                ToastUtils.showShort(jo.getString("msg"))
                            }

                            override fun failListener(call: Call?, e: IOException?) {
                                // Replaces the field with the snapshot, undoing the one parameter
                                // this call changed.
                                fbParamMap = previousParams
                                ToastUtils.showShort("控制失败，请检查网络~")
                            }

                        })
    }


    private fun requestSendIFRFControlOrder(modeCode: String?) {
        // Without a deviceMac on the current house, the command is skipped without any message.
        if (AndroidApplication.getLoginModel().curHouseModel.deviceMac == null) {
            return
        }
        // An empty learned code means nothing was learned for this key, so the user is told to
        // learn one.
        if (ObjectUtils.isEmpty(modeCode)) {
            ToastUtils.showShort("没有控制命令，请学习~")
            return
        }
        // The literal "3" matches the device type that socket receipts are filtered on. The
        // current house id must be non-null.
        addDisposable(retrofitHelper.requestSendIFRFControlOrder("3", roomApartmentModel!!.roomId!!,
                modeCode!!, deviceModel!!.controlType!!, deviceModel!!.deviceType!!, AndroidApplication.getLoginModel().curHouseModel.id!!,
                AndroidApplication.getLoginModel().curHouseModel.deviceMac!!)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(NetDisposable())
        )
    }


    /**
     * controlCode, modeCode and setTemp are passed unchanged and may be null. Unlike queryAirData,
     * deviceId is not asserted non-null here.
     */
    private fun requestControlOrder(controlCode: String?, modeCode: String?, setTemp: Int?) {
        addDisposable(retrofitHelper.requestControlOrder(roomApartmentModel!!.typeId!!, roomApartmentModel!!.roomId!!,
                deviceModel!!.deviceId, deviceModel!!.deviceType!!, controlCode, modeCode, setTemp, AndroidApplication.getLoginModel().curHouseModel.deviceMac)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(NetDisposable())
        )
    }

}
