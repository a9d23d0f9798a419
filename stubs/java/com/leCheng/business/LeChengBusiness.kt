/*
 * Stand-in for the LC camera demo module's LeChengBusiness (a Kotlin class with a companion
 * object). It reaches no cloud: every request answers its Handler with what = -1 (not connected)
 * and a RetObject holding the message, except the device's own answers: the bind check (bound,
 * and to this account, when the app's server listed the device) and the online check (online once
 * LCOpenSDK_ConfigWifi has handed it a network), which answer what = 0. devicesElementToResult
 * turns the device data that the app got from its own server into ChannelInfo entries and keeps
 * them for getChannel.
 */
package com.leCheng.business

import android.os.Handler
import com.leCheng.business.entity.ChannelInfo
import com.leCheng.business.entity.ChannelPTZInfo
import com.lechange.opensdk.api.bean.CheckDeviceBindOrNot
import com.lechange.opensdk.api.bean.DeviceOnline
import com.lechange.opensdk.configwifi.LCOpenSDK_ConfigWifi
import com.zaltarix.data.bean.se.DevElementDataBean

class LeChengBusiness private constructor() {

    /** The reply carried in Message.obj. */
    class RetObject {
        var msg: String? = null
        var resp: Any? = null
    }

    /** Result codes of the play window and the talk-back, as strings. */
    object PlayerResultCode {
        const val STATE_PACKET_FRAME_ERROR = "0"
        const val STATE_RTSP_TEARDOWN_ERROR = "1"
        const val STATE_RTSP_AUTHORIZATION_FAIL = "2"
        const val STATE_RTSP_PLAY_READY = "3"
        const val STATE_RTSP_KEY_MISMATCH = "4"
    }

    private var appId: String? = null
    private var appSecret: String? = null
    private var host: String? = null
    private var mToken: String? = null

    val mChannelInfoList: MutableList<ChannelInfo> = ArrayList()

    val token: String?
        get() = mToken

    fun init(appId: String, appSecret: String, host: String) {
        this.appId = appId
        this.appSecret = appSecret
        this.host = host
    }

    fun setToken(token: String) {
        mToken = token
    }

    fun getChannel(channelId: String): ChannelInfo? {
        synchronized(mChannelInfoList) {
            return mChannelInfoList.firstOrNull { it.uuid == channelId }
        }
    }

    /**
     * One ChannelInfo per channel of the device, with uuid "deviceId-channelId" and the capability
     * flags the app tests (talk-back 0x8, PTZ 0x40) from the device's and the channel's ability
     * lists. The entries are also kept for getChannel.
     */
    fun devicesElementToResult(device: DevElementDataBean?, encryptKey: String?): List<ChannelInfo> {
        val result = ArrayList<ChannelInfo>()
        if (device == null) return result
        val channels = device.channels ?: return result
        for (channel in channels) {
            val info = ChannelInfo()
            info.deviceCode = device.deviceId
            info.encryptKey = encryptKey
            info.uuid = device.deviceId + "-" + channel.channelId
            info.name = channel.channelName
            info.index = channel.channelId
            val abilities = "${device.ability},${channel.channelAbility}".split(",")
            info.ability = (if ("AudioTalk" in abilities) 0x8 else 0) or (if ("PTZ" in abilities) 0x40 else 0)
            result.add(info)
        }
        synchronized(mChannelInfoList) {
            mChannelInfoList.removeAll { old -> result.any { it.uuid == old.uuid } }
            mChannelInfoList.addAll(result)
        }
        return result
    }

    fun AsynControlPtz(uuid: String?, ptzInfo: ChannelPTZInfo, handler: Handler) {
        notConnected(handler)
    }

    fun queryRecordNum(uuid: String?, startTime: String, endTime: String, handler: Handler) {
        notConnected(handler)
    }

    fun queryRecordList(uuid: String?, startTime: String, endTime: String, beginIndex: Int, endIndex: Int, handler: Handler) {
        notConnected(handler)
    }

    fun formatSDCard(channelId: String, handler: Handler) {
        notConnected(handler)
    }

    fun checkBindOrNot(deviceId: String, handler: Handler) {
        val bound = synchronized(mChannelInfoList) { mChannelInfoList.any { it.deviceCode == deviceId } }
        val resp = CheckDeviceBindOrNot.Response()
        resp.data = CheckDeviceBindOrNot.ResponseData()
        resp.data.isBind = bound
        resp.data.isMine = bound
        answer(handler, resp)
    }

    fun checkOnline(deviceId: String, handler: Handler) {
        val resp = DeviceOnline.Response()
        resp.data = DeviceOnline.ResponseData()
        resp.data.onLine = if (LCOpenSDK_ConfigWifi.isOnline(deviceId)) "1" else "0"
        answer(handler, resp)
    }

    fun bindDevice(deviceId: String, code: String, handler: Handler) {
        notConnected(handler)
    }

    private fun answer(handler: Handler, resp: Any) {
        val ret = RetObject()
        ret.resp = resp
        handler.obtainMessage(0, ret).sendToTarget()
    }

    private fun notConnected(handler: Handler) {
        val ret = RetObject()
        ret.msg = "Camera cloud not connected"
        handler.obtainMessage(NOT_CONNECTED, ret).sendToTarget()
    }

    companion object {
        /** Result source of the open-API side (the play window and talk-back report it as 99). */
        const val RESULT_SOURCE_OPENAPI = 99

        private const val NOT_CONNECTED = -1

        private val INSTANCE = LeChengBusiness()

        fun getInstance(): LeChengBusiness = INSTANCE
    }
}
