/*
 * Android service that owns one shared UDP listener for as long as it runs. Its companion exposes
 * broadcast device discovery. onStartCommand creates and starts NetUdpService once and passes it
 * broadLinkDeviceSubject. onDestroy cancels the listener and clears the reference.
 * sendBroadLinkMsg has no effect while there is no listener.
 */
package com.zaltarix.ui.activity.infraredControl.iyk

import android.app.Service
import android.content.Intent
import android.os.IBinder

import com.orhanobut.logger.Logger

import io.reactivex.subjects.PublishSubject

import java.net.DatagramPacket
import java.net.InetAddress

/**
 * wifi服务
 */
class IYKService : android.app.Service() {

    override fun onBind(intent: Intent): android.os.IBinder? {
        Logger.e(" onBind ")
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Repeated start commands reuse the running listener.
        if (netUdpService == null) {
            // The subject is read only here, so it has to be assigned before the first start for
            // the listener to get it.
            netUdpService = NetUdpService(broadLinkDeviceSubject)
            netUdpService!!.netUdpServiceStart()
        }

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        if (netUdpService != null) {
            netUdpService!!.CanCel()
            netUdpService = null
        }
        super.onDestroy()
    }


    companion object {
        var netUdpService: NetUdpService? = null

        /**
         * 广播网络上的设备
         */
        var broadLinkDeviceSubject: PublishSubject<String>? = null
        /**
         * 发送广播解析包
         */
        fun sendBroadLinkMsg() {
            val msg = """{"msg_type":"get","msg_id":0,"device_id":"iyk_00000000","services":{"device_info":{"ip":"","mac":""}}}"""

            // The limited broadcast address reaches the whole local segment, and port 7000 matches
            // MyDevice's default.
            val sendAddr = InetAddress.getByName("255.255.255.255")

            val sendPacket = DatagramPacket(msg.toByteArray(), msg.toByteArray().size, sendAddr, 7000)

            // The packet is dropped if the service has not started a listener.
            netUdpService?.SendPacket(sendPacket)
        }
    }
}
