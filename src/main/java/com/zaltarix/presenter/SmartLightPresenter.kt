/*
 * Drives a smart-light screen: it reads the light's state and sends on/off, brightness and scene
 * commands, choosing the route from the device's control type. The caller must set
 * roomApartmentModel and deviceModel before calling getContactData, which shows the content,
 * starts the socket listener and then queries the state. For 485 devices the state comes back as
 * "syncUILight" socket messages that update the view. ZigBee state loading is left to the view's
 * MQTT service, and FB devices are read and switched through plain OkHttp GETs. Every Rx
 * subscription is passed to addDisposable.
 */
package com.zaltarix.presenter

import android.text.TextUtils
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
import com.zaltarix.model.smart.DeviceLightModel
import com.zaltarix.model.smart.RoomApartmentModel
import com.zaltarix.presenter.contract.SmartLightContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.OkHttpUtil
import com.zaltarix.utils.RxUtil
import com.orhanobut.logger.Logger
import java.io.IOException
import javax.inject.Inject
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject

/**
 * 描述：智能灯光Presenter
 */
class SmartLightPresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper,private val socketHelper: HJLSocket) : RxPresenter<SmartLightContract.View>(), SmartLightContract.Presenter {

    // Room and device the screen works on. queryLightData returns quietly if either is empty, but
    // most other methods use !! on them and throw if they are null.
    var roomApartmentModel: RoomApartmentModel? = null
    var deviceModel: DeviceLightModel? = null

    // initSocket runs before queryLightData, so the socket subscription exists before the 485
    // query request is sent.
    override fun getContactData() {
        mView.showContentView()
        initSocket()
        queryLightData()
    }

    /**
     * 查询灯光状态
     */
    private fun queryLightData() {
        if (ObjectUtils.isEmpty(roomApartmentModel) || ObjectUtils.isEmpty(deviceModel)) {
            return
        }

        // controlType is a string. toIntOrNull turns a non-numeric value into null, which matches
        // none of the branches, so nothing is queried.
        if (deviceModel?.controlType?.toIntOrNull() == HomeAutomationModelMapper.CONTROL_TYPE485) {
            Logger.e("灯光查询 typeId = " + roomApartmentModel!!.typeId + " positionId = " + roomApartmentModel!!.roomId + " deviceId = " + deviceModel!!.deviceTypeId + " deviceType = " + deviceModel!!.deviceType)

            // 灯光数据查询
            if (ObjectUtils.isEmpty(deviceModel)) return

            // The 485 request also needs typeId, roomId and deviceTypeId. deviceType is not
            // checked here and is dereferenced with !! below.
            if (ObjectUtils.isEmpty(deviceModel!!.deviceTypeId) || ObjectUtils.isEmpty(roomApartmentModel)) return

            if (ObjectUtils.isEmpty(roomApartmentModel!!.roomId)) return

            if (ObjectUtils.isEmpty(roomApartmentModel!!.typeId)) return

            // The reply is only logged. For 485 devices the view is updated by socket receipts in
            // controlLightReceipt.
            val subscribe = retrofitHelper.requestDeviceInformation(roomApartmentModel!!.typeId!!,
                    roomApartmentModel!!.roomId!!, deviceModel!!.deviceTypeId!!,
                    deviceModel!!.deviceType!!,
                    AndroidApplication.getLoginModel().curHouseModel.deviceMac)
                    .compose(RxUtil.rxSchedulerHelper())
                    .subscribe({ hjlHttpResponse -> Logger.i("灯光查询" + hjlHttpResponse.msg) }) { throwable -> Logger.e("throwable$throwable") }
            addDisposable(subscribe)
        }

        if (deviceModel?.controlType?.toIntOrNull() == HomeAutomationModelMapper.CONTROL_TYPE_ZIGBEE) {
            mView.initMqttService()
        }

        if (deviceModel?.controlType?.toIntOrNull() == HomeAutomationModelMapper.CONTROL_TYPE_FB) {
            requestFbMsg()
        }
    }

    /**
     * 查询FB设备灯光状态
     */
    fun requestFbMsg() {
        // Uses the device's own roomId, not roomApartmentModel's. A null deviceDetector, id or
        // roomId throws before any request is made.
        val requestFbMsgUrl = UrlForOkhttp.requestFbMsgUrl(
                deviceModel!!.deviceDetector!!.id!!,
                deviceModel!!.roomId!!)
        OkHttpUtil.getInstance().asynGet(requestFbMsgUrl, object : OkHttpUtil.ResultCallBack {
            override fun successListener(call: Call?, response: Response?) {
                val body = response!!.body()
                val jsonStr = body!!.string()
                val jsonObject = JSONObject(jsonStr)
                //1.开  其他.关
                val data = jsonObject.getString("data")
                // Only the exact string "1" counts as on, so "0" or any other value closes the
                // light. A reply with no "data" key makes getString throw a JSONException.
                if (data == "1") {
                    mView.controlLightOpen()
                } else {
                    mView.controlLightClose()
                }
            }

            override fun failListener(call: Call?, e: IOException?) {
            }
        })
    }

    fun initSocket() {
        if (deviceModel?.controlType?.toIntOrNull() == HomeAutomationModelMapper.CONTROL_TYPE485) {
            val mSocketHelperObservable = socketHelper.receiveObservableOut
                    // Worked example: "syncUILight{A};{B}" has every marker removed and is split
                    // on ";" into "{A}" and "{B}". Each piece is handled as its own receipt.
                    // Messages without the marker are dropped by the filter.
                    val mDisposable = mSocketHelperObservable!!.compose(RxUtil.rxSchedulerHelper<String>())
                            .filter { it.contains("syncUILight") }
                            .map { it.replace("syncUILight", "") }
                            .map { it.split(";") }
                            .doOnNext({
                                for (lightString in it) {
                                    controlLightReceipt(lightString)
                                }
                            })
                            .subscribeWith(NetDisposable())
            addDisposable(mDisposable)
        }
    }

    private fun controlLightReceipt(lightString: String) {
        // A null result from parsing skips the piece, so one bad piece does not stop the rest of
        // the loop.
        val lightReceiptBean = GsonUntil<HomeAutomationReceiptBean>().jsonToObject(lightString, HomeAutomationReceiptBean::class.java)
        if (lightReceiptBean == null) {
            return
        }
        //deviceType为1的时候是灯光
        if (!lightReceiptBean.deviceType.equals("1")) {
            return
        }

        // Receipts are matched to this screen by comparing the receipt's positionId with the
        // room's roomId. Receipts for other rooms are ignored.
        if (roomApartmentModel!!.roomId != lightReceiptBean.positionId) {
            return
        }
        // Power "02" closes and "01" opens. Any other power value changes nothing.
        if (lightReceiptBean.power.equals("02")) {
            mView.controlLightClose()
        }

        //处理灯光开启回执
        if (lightReceiptBean.power.equals("01")) {
            mView.controlLightOpen()

            val light = lightReceiptBean.light
            //亮度为-1时不更新进度
            if (light != null && light != -1) {
                mView.setSeekProgressView(light)
            }

            // Mode and brightness are applied only with an "open" receipt.
            if (!TextUtils.isEmpty(lightReceiptBean.modeCode)) {
                mView.controlModeView(lightReceiptBean.modeCode!!)
            }
        }
    }

    /**
     * 情景模式
     */
    fun requestControlScene(controlCode: String?, modeCode: String?) {
        // Always goes through the 485 route with data -1, whatever the device's controlType is.
        requestControlOrder(controlCode, modeCode, -1)
    }

    /**
     * 灯光控制
     */
    fun switchLight(isSwitch: Boolean) {
        // For 485, controlCode is the command and openCode or closeCode is passed as its mode
        // argument.
        if (deviceModel?.controlType?.toIntOrNull() == HomeAutomationModelMapper.CONTROL_TYPE485) {
            if (isSwitch) {
                //发送灯光“开”指令
                requestControlOrder(deviceModel!!.controlCode, deviceModel!!.openCode, -1)
            } else {
                //发送灯光“关”指令
                requestControlOrder(deviceModel!!.controlCode, deviceModel!!.closeCode, -1)
            }
            return
        }

        // For RF and IR, a missing learned code shows a toast instead of sending.
        if (deviceModel?.controlType?.toIntOrNull() == HomeAutomationModelMapper.CONTROL_TYPE_RF ||
                deviceModel?.controlType?.toIntOrNull() == HomeAutomationModelMapper.CONTROL_TYPE_IR) {
            if (isSwitch) {
                //发送灯光“开”指令
                if (ObjectUtils.isNotEmpty(deviceModel?.openCode)) {
                    requestSendIFRFControlOrder(deviceModel?.openCode!!)
                } else {
                    ToastUtils.showShort("没有控制命令，请学习~")

                }
            } else {
                //发送灯光“关”指令
                if (ObjectUtils.isNotEmpty(deviceModel?.closeCode)) {
                    requestSendIFRFControlOrder(deviceModel?.closeCode!!)
                } else {
                    ToastUtils.showShort("没有控制命令，请学习~")
                }
            }
            return
        }

        // For ZigBee, a missing code does nothing and shows no message.
        if (deviceModel?.controlType?.toIntOrNull() == HomeAutomationModelMapper.CONTROL_TYPE_ZIGBEE) {
            if (isSwitch) {
                //发送灯光“开”指令
                if (ObjectUtils.isNotEmpty(deviceModel?.openCode)) {
                    requestSendZigBeeControlOrder(deviceModel?.openCode!!)
                }
            } else {
                //发送灯光“关”指令
                if (ObjectUtils.isNotEmpty(deviceModel?.closeCode)) {
                    requestSendZigBeeControlOrder(deviceModel?.closeCode!!)
                }
            }
            return
        }

        // The FB switch sends "1" for on and "0" for off. The view changes only after the request
        // succeeds, and a failure shows a toast instead.
        if (deviceModel?.controlType?.toIntOrNull() == HomeAutomationModelMapper.CONTROL_TYPE_FB) {
            OkHttpUtil.getInstance().asynGet(UrlForOkhttp.requestSendFbUrl(
                    if (isSwitch) "1" else "0",
                    deviceModel!!.deviceDetector!!.id!!,
                    deviceModel!!.roomId!!), object : OkHttpUtil.ResultCallBack {
                override fun successListener(call: Call?, response: Response?) {
                    if (isSwitch) {
                        mView.controlLightOpen()
                    } else {
                        mView.controlLightClose()
                    }
                }

                override fun failListener(call: Call?, e: IOException?) {
                    ToastUtils.showShort("控制失败，请检查网络~")
                }
            })
            return
        }
    }

    /**
     * 调节亮度
     */
    fun adjustLight(progress: Int) {
        // adjustCode is the command, the mode is an empty string and the slider progress is the
        // data value.
        requestControlOrder(deviceModel!!.adjustCode, "", progress)
    }

    /**
     * RS485协议控制
     */
    private fun requestControlOrder(controlCode: String?, modeCode: String?, data: Int) {
        // Returns without sending if the house has no deviceMac. A null controlCode or modeCode
        // throws at the !! below.
        if (AndroidApplication.getLoginModel().curHouseModel.deviceMac == null) return

        val subscribe = retrofitHelper.requestControlOrder(
                roomApartmentModel!!.typeId!!,
                roomApartmentModel!!.roomId!!,
                deviceModel!!.deviceTypeId,
                deviceModel!!.deviceType!!,
                controlCode!!,
                modeCode!!,
                data,
                AndroidApplication.getLoginModel().curHouseModel.deviceMac!!)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(NetDisposable())
        addDisposable(subscribe)
    }

    /**
     * IFRF协议灯光控制
     */
    private fun requestSendIFRFControlOrder(modeCode: String) {
        if (AndroidApplication.getLoginModel().curHouseModel.deviceMac == null) return

        // Needs the current house's id and deviceMac as well as the room, device type and control
        // type.
        val subscribe = retrofitHelper.requestSendIFRFControlOrder(
                "3",
                roomApartmentModel!!.roomId!!,
                modeCode,
                deviceModel!!.controlType!!,
                deviceModel!!.deviceType!!,
                AndroidApplication.getLoginModel().curHouseModel.id!!,
                AndroidApplication.getLoginModel().curHouseModel.deviceMac!!
        )
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(NetDisposable())
        addDisposable(subscribe)
    }

    /**
     * ZigBee协议灯光控制
     */
    private fun requestSendZigBeeControlOrder(modeCode: String) {
        // Only roomId is checked first. A null controlCode, zigBeeMsg, deviceType or house id
        // still throws at its !!.
        if (roomApartmentModel?.roomId == null) return

        val subscribe = retrofitHelper.requestSendZigBeeControlOrder(
                roomApartmentModel!!.roomId!!,
                modeCode,
                deviceModel!!.controlCode!!,
                deviceModel!!.zigBeeMsg!!,
                deviceModel!!.deviceType!!,
                AndroidApplication.getLoginModel().curHouseModel.id!!
        )
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(NetDisposable())
        addDisposable(subscribe)
    }
}
