/*
 * Runs a UDP endpoint on local port 1319 with two background threads. The listener binds the
 * socket, blocks on receive, and pushes the text of each received datagram to the PublishSubject
 * given to the constructor. The sender polls every 50 ms for the one pending packet handed over by
 * SendPacket. Both threads share the socket, the packets and the volatile flags isRunning and
 * SendPacketFlag. Since the listener creates the socket, SendPacket returns -1 until
 * netUdpServiceStart has run and binding has finished; CanCel clears isRunning and closes the
 * socket so both loops end.
 */
package com.zaltarix.ui.activity.infraredControl.iyk

import android.os.Bundle
import android.os.Message
import android.util.Log

import io.reactivex.subjects.PublishSubject

import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.SocketException

/**
 * net udp server
 */

class NetUdpService {

    //udp_listener_port
    private val LISTENER_PORT = 1319
    //udp_buffer
    private val BUFFER_LENGTH = 1024
    //udp
    private var mUDPSocket: DatagramSocket? = null
    /**
     * Read by both worker threads in their loop conditions and written from the caller's thread;
     * volatile makes a write from CanCel visible to them.
     */
    @Volatile
    private var isRunning: Boolean = false
    private var mNetUdpSendThread: NetUdpSendThread? = null
    private var mNetUdpListenerThread: NetUdpListenerThread? = null
    /**
     * One-slot handoff: true means mUDPSendPacket holds a packet not yet sent. SendPacket sets it
     * and the send thread clears it after trying.
     */
    @Volatile
    private var SendPacketFlag: Boolean = false
    private var mUDPResPacket: DatagramPacket? = null
    private var mUDPSendPacket: DatagramPacket? = null
    private val TAG = "NetUdpService  zzyy"
    //udp_buffer
    private val UdpReceiveBuf = ByteArray(BUFFER_LENGTH)

    /**
     * Receives each datagram as a string; when null, received data is only logged.
     */
    internal var broadLinkDeviceSubject: PublishSubject<String>? = null

    constructor(stringPublishSubject: PublishSubject<String>?) {
        broadLinkDeviceSubject = stringPublishSubject
    }

    //开启UDP服务，开始侦听和发送线程
    fun netUdpServiceStart() {
        // Set before the threads start, because both loops exit at once while it is false.
        isRunning = true
        // Each thread is created only while its reference is null, so a repeat call while they
        // exist only sets the flag.
        if (mNetUdpListenerThread == null) {
            mNetUdpListenerThread = NetUdpListenerThread()
            mNetUdpListenerThread!!.start()
        }
        if (mNetUdpSendThread == null) {
            mNetUdpSendThread = NetUdpSendThread()
            mNetUdpSendThread!!.start()
        }
    }


    //服务销毁时，关闭所有操作
    fun CanCel() {
        isRunning = false
        if (mUDPResPacket != null) {
            mUDPResPacket = null
            Log.e(TAG, "release mUDPResPacket")
        }
        // Closing makes a receive blocked in the listener throw, which sends it into its catch
        // branch and ends its loop.
        if (mUDPSocket != null) {
            mUDPSocket!!.close()
            mUDPSocket = null
            Log.e(TAG, "release mUDPSocket")
        }

        if (mNetUdpSendThread != null) {
            mNetUdpSendThread = null
        }
    }

    //放入发送队列等待发送
    fun SendPacket(SendPacket: DatagramPacket): Int {
        //发送前判断UDP连接状态
        if (mUDPSocket == null) return -1

        // 若此时有线程在等待发送，则直接返回-2
        if (SendPacketFlag) return -2

        // The packet is stored before the volatile flag is set, so a sender that sees the flag
        // also sees this packet.
        mUDPSendPacket = SendPacket
        SendPacketFlag = true

        // 0 means queued, -1 no socket yet, -2 an earlier packet is still pending, so the caller
        // must retry later.
        return 0
    }

    //UDP侦听线程
    inner class NetUdpListenerThread : Thread() {
        override fun run() {
            Log.e(TAG, "NetUdpListenerThread Run 接收")
            try
            {
                // The socket is created lazily on the listener thread; a bind failure, such as the
                // port already in use, throws SocketException.
                if(mUDPSocket == null)
                    mUDPSocket = DatagramSocket(LISTENER_PORT)
                if(mUDPResPacket == null)
                    mUDPResPacket = DatagramPacket(UdpReceiveBuf, BUFFER_LENGTH)

                sUdpListenState = MyData.UDP_STATE_LISTIONED
                Log.e(TAG, "connectSocket")
            }
            catch (e:SocketException){
                Log.e(TAG, "connectSocket_faile  $e")
                e.printStackTrace()
                // Clearing the flag here also stops the send thread, since both loops test it.
                isRunning = false
                sUdpListenState = MyData.UDP_STATE_LISTIONFAILE
            }

            while (isRunning)
            {
                try
                {
                    // receive() shrinks the packet length to the last datagram, restore the full buffer
                    val packet = mUDPResPacket ?: break
                    val socket = mUDPSocket ?: break
                    packet.length = BUFFER_LENGTH
                    // Blocks until a datagram arrives or the socket is closed.
                    socket.receive(packet)
                    if(packet.length > 0)
                    {
                        Log.e(TAG, "接收 mUDPSocket ResPacket LEN" + packet.length)
                        // Not null, define message as MSG_RECE
                        val msg = Message()
                        msg.what = 1
                        // set IP address
                        val bundle = Bundle()
                        bundle.putString("ip", packet.address.hostAddress)
                        // set port
                        bundle.putInt("port", packet.port)
                        // set receive data
                        val receive = String(packet.data, 0, packet.length)
                        bundle.putString("data", receive)
                        msg.data = bundle
                        Log.e(" zzyy", receive)
                        // Runs on the listener thread, so subscribers run there unless they switch
                        // schedulers; a 12-byte datagram gives a 12-character ASCII string.
                        broadLinkDeviceSubject?.onNext(receive)
                    }
                }
                catch (e:IOException) {
                    // Any receive error, including the close done by CanCel, stops the loop,
                    // releases the socket and marks listening as failed.
                    isRunning = false
                    if(mUDPResPacket != null){
                        mUDPResPacket = null
                        Log.e(TAG, "run() mUDPResPacket = null")
                    }

                    if(mUDPSocket != null)
                    {
                        mUDPSocket!!.close()
                        mUDPSocket = null
                        Log.e(TAG, "run() mUDPSocket = null;")
                    }
                    Log.e(TAG, "UDP监听异常！！！ֹ")
                    sUdpListenState = MyData.UDP_STATE_LISTIONFAILE
                }
            }
            // Also reached when CanCel ran before the socket was bound; release it here.
            mUDPSocket?.close()
            mUDPSocket = null
        }
    }


    //UDP发送线程
    inner class NetUdpSendThread : Thread() {
        override fun run() {
            Log.e(TAG, "NetUdpSendThread Run 发送")
            while (isRunning)
            {
                // Polling with the 50 ms sleep below means a queued packet waits up to about 50 ms
                // before it is sent.
                if (SendPacketFlag) {
                    Log.e(TAG, "try send mUDPSendPacket!")
                    try
                    {
                        // If the socket is already gone, nothing is sent, but the flag is still
                        // cleared below.
                        mUDPSocket?.send(mUDPSendPacket)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        Log.e(TAG,"UDP发送异常！！！ֹ")
                    }
                    // Cleared whether or not the send succeeded, so a failed packet is dropped and
                    // the next SendPacket is accepted.
                    SendPacketFlag = false
                    Log.e(TAG,String(mUDPSendPacket!!.data))
                    Log.e(TAG, "send mUDPSendPacket over")
                }
                try
                {
                    sleep(50)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                    Log.e(TAG, "send mUDPSendPacket over $e")
                }
            }
        }
    }

    //获取UDP监听状态
    companion object {
        /**
         * Shared by all instances; stays 0 until a listener thread reports success or failure.
         */
        var sUdpListenState = 0
    }
}
