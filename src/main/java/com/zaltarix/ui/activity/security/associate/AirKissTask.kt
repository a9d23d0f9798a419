package com.zaltarix.ui.activity.security.associate

import android.app.ProgressDialog
import android.os.AsyncTask
import com.blankj.utilcode.util.ToastUtils
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.NetworkInterface
import java.net.SocketTimeoutException

/**
 * Sends the AirKiss packets of the encoder as UDP broadcasts on the local network, and listens for
 * the device's answer: a broadcast to port 10000 whose first byte is the encoder's random byte.
 * When it comes, the device is on the Wi-Fi and the activity registers it.
 */
class AirKissTask(private val activity: AssociateApparatusActivity, private val encoder: AirKissEncoder)
    : AsyncTask<Void, Void, Boolean>() {

    private var dialog: ProgressDialog? = null

    @Volatile
    private var received = false

    override fun onPreExecute() {
        dialog = ProgressDialog(activity).apply {
            setMessage("正在配置WiFi，请稍候...")
            setCancelable(true)
            setOnCancelListener { cancel(true) }
            show()
        }
    }

    override fun doInBackground(vararg params: Void?): Boolean {
        var sender: DatagramSocket? = null
        var receiver: DatagramSocket? = null
        try {
            sender = DatagramSocket()
            sender.broadcast = true
            receiver = DatagramSocket(null)
            receiver.reuseAddress = true
            receiver.bind(InetSocketAddress(PORT))
            receiver.soTimeout = 1000
            val listenSocket: DatagramSocket = receiver
            val listenThread = Thread {
                val buffer = ByteArray(16)
                val deadline = System.currentTimeMillis() + TIMEOUT_MS
                while (!received && !isCancelled && System.currentTimeMillis() < deadline) {
                    try {
                        val packet = DatagramPacket(buffer, buffer.size)
                        listenSocket.receive(packet)
                        if (packet.length > 0 && buffer[0] == encoder.randomChar) {
                            received = true
                        }
                    } catch (e: SocketTimeoutException) {
                    } catch (e: Exception) {
                        break
                    }
                }
            }
            listenThread.start()

            val broadcast = localBroadcastAddress()
            val payload = ByteArray(0x200)
            val deadline = System.currentTimeMillis() + TIMEOUT_MS
            while (!received && !isCancelled && System.currentTimeMillis() < deadline) {
                for (length in encoder.encodedData) {
                    if (received || isCancelled) break
                    sender.send(DatagramPacket(payload, length, broadcast, PORT))
                    Thread.sleep(SEND_INTERVAL_MS)
                }
            }
            listenThread.join(1500)
        } catch (e: InterruptedException) {
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            sender?.close()
            receiver?.close()
        }
        return received
    }

    override fun onPostExecute(result: Boolean) {
        dialog?.dismiss()
        if (result) {
            ToastUtils.showShort("设备已连接WiFi")
            activity.requestFbAddDevices()
        } else {
            ToastUtils.showShort("配置WiFi失败，请重试")
        }
    }

    override fun onCancelled() {
        dialog?.dismiss()
    }

    /**
     * The broadcast address of the network the phone is on (the Wi-Fi's), or the limited broadcast
     * address (all ones) when no interface tells one.
     */
    private fun localBroadcastAddress(): InetAddress {
        try {
            for (networkInterface in NetworkInterface.getNetworkInterfaces()) {
                if (!networkInterface.isUp || networkInterface.isLoopback) continue
                networkInterface.interfaceAddresses.mapNotNull { it.broadcast }.firstOrNull()?.let { return it }
            }
        } catch (e: Exception) {
        }
        return InetAddress.getByAddress(ByteArray(4) { 0xFF.toByte() })
    }

    companion object {
        /** The port of the AirKiss protocol, for the packets and the device's answer. */
        private const val PORT = 10000
        private const val SEND_INTERVAL_MS = 4L
        private const val TIMEOUT_MS = 60_000L
    }
}
