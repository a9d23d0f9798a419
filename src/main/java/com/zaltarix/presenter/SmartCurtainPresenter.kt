/*
 * Turns open, close and stop taps on a curtain into device commands, picking the transport from
 * the selected device's controlType. 485 devices go through RetrofitHelper with the model's stored
 * code. FB devices go through an OkHttp GET carrying a fixed type string. Every other type goes
 * through the infrared/RF request. The caller must set deviceModel before any event, and
 * roomApartmentModel before the 485 or infrared paths, since both are force-unwrapped. Retrofit
 * subscriptions are registered with addDisposable; the FB call is not.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.net.http.UrlForOkhttp
import com.zaltarix.mapper.HomeAutomationModelMapper
import com.zaltarix.model.smart.DeviceCurtainModel
import com.zaltarix.model.smart.RoomApartmentModel
import com.zaltarix.presenter.contract.SmartCurtainContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.OkHttpUtil
import com.zaltarix.utils.RxUtil
import okhttp3.Call
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException
import javax.inject.Inject

class SmartCurtainPresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<SmartCurtainContract.View>(), SmartCurtainContract.Presenter {
    var deviceCurtainModels: MutableList<DeviceCurtainModel>
    var deviceModel: DeviceCurtainModel? = null
    var roomApartmentModel: RoomApartmentModel? = null

    override fun getContactData() {
        mView.showContentView()
    }

    init {
        deviceCurtainModels = ArrayList()
    }

    // controlType is compared after toInt(), so when non-empty it must hold a numeric string; a
    // null or empty value skips both checks and falls through to the infrared path.
    fun openCurtainEvent() {
        if (ObjectUtils.isNotEmpty(deviceModel!!.controlType) && deviceModel!!.controlType!!.toInt() == HomeAutomationModelMapper.CONTROL_TYPE485) {
            requestControlOrder(deviceModel!!.openCode)
            return
        }
        if (ObjectUtils.isNotEmpty(deviceModel!!.controlType) && deviceModel!!.controlType!!.toInt() == HomeAutomationModelMapper.CONTROL_TYPE_FB) {
            // FB devices take a fixed type instead of a stored code: "1" here, "0" for close and
            // "2" for stop.
            requestFbControlOrder("1")
            return
        }
        // A null or empty openCode reaches the "please learn" toast in
        // requestSendIFRFControlOrder.
        requestSendIFRFControlOrder(deviceModel!!.openCode)
    }

    fun closeCurtainEvent() {
        if (ObjectUtils.isNotEmpty(deviceModel!!.controlType) && deviceModel!!.controlType!!.toInt() == HomeAutomationModelMapper.CONTROL_TYPE485) {
            requestControlOrder(deviceModel!!.closeCode)
            return
        }
        if (ObjectUtils.isNotEmpty(deviceModel!!.controlType) && deviceModel!!.controlType!!.toInt() == HomeAutomationModelMapper.CONTROL_TYPE_FB) {
            requestFbControlOrder("0")
            return
        }
        requestSendIFRFControlOrder(deviceModel!!.closeCode)
    }

    fun stopCurtainEvent() {
        if (ObjectUtils.isNotEmpty(deviceModel!!.controlType) && deviceModel!!.controlType!!.toInt() == HomeAutomationModelMapper.CONTROL_TYPE485) {
            requestControlOrder(deviceModel!!.stopCode)
            return
        }
        if (ObjectUtils.isNotEmpty(deviceModel!!.controlType) && deviceModel!!.controlType!!.toInt() == HomeAutomationModelMapper.CONTROL_TYPE_FB) {
            requestFbControlOrder("2")
            return
        }
        requestSendIFRFControlOrder(deviceModel!!.stopCode)
    }

    /**
     * FB 控制方式的窗帘，通过 HTTP 请求发送控制指令
     */
    fun requestFbControlOrder(type: String) {
        // The URL is built from the type, the device detector's id and the device's roomId, so
        // deviceDetector and its id must be non-null.
        OkHttpUtil.getInstance().asynGet(UrlForOkhttp.requestSendFbUrl(type, deviceModel!!.deviceDetector!!.id!!, deviceModel!!.roomId!!), object : OkHttpUtil.ResultCallBack {
            override fun successListener(call: Call?, response: Response?) {
                // On success the body is parsed as JSON and its msg field is shown as is, so a
                // body without msg makes getString throw.
                val responseJson = JSONObject(response!!.body()!!.string())
                ToastUtils.showShort(responseJson.getString("msg"))
            }

            override fun failListener(call: Call?, e: IOException?) {
                ToastUtils.showShort("控制失败，请检查网络~")
            }
        })
    }

    /**
     * 485 控制方式的窗帘控制指令
     */
    fun requestControlOrder(modeCode: String?) {
        // Room type comes from roomApartmentModel, while room, device, type and control code come
        // from deviceModel. modeCode is force-unwrapped, so a null stored code throws here rather
        // than showing a toast.
        val subscription = retrofitHelper.requestControlOrder(roomApartmentModel!!.typeId!!,
                deviceModel!!.roomId!!,
                deviceModel!!.deviceId!!,
                deviceModel!!.deviceType!!,
                deviceModel!!.controlCode!!,
                modeCode!!,
                -1,
                AndroidApplication.getLoginModel().curHouseModel.deviceMac)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(NetDisposable())

        addDisposable(subscription)
    }

    /**
     * 发送红外线控制指令
     */
    private fun requestSendIFRFControlOrder(modeCode: String?) {
        // Without a house deviceMac the command is dropped silently, before the empty-code check,
        // so no toast appears in that case.
        if (AndroidApplication.getLoginModel().curHouseModel.deviceMac == null) {
            return
        }
        if (ObjectUtils.isEmpty(modeCode)) {
            ToastUtils.showShort("没有控制命令，请学习~")
            return
        }
        // Unlike the 485 request, the room id here comes from roomApartmentModel rather than
        // deviceModel, and the house id and MAC come from the logged-in user's current house.
        val subscription = retrofitHelper.requestSendIFRFControlOrder("3",
                roomApartmentModel!!.roomId!!,
                modeCode!!,
                deviceModel!!.controlType!!,
                deviceModel!!.deviceType!!,
                AndroidApplication.getLoginModel().curHouseModel.id!!,
                AndroidApplication.getLoginModel().curHouseModel.deviceMac!!)
                .compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

}
