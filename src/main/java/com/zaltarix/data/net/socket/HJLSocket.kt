/*
 * Keeps one TCP connection alive on a dedicated thread. run opens the socket and notifies the
 * listener, then sends the prefixed centerMac once, starts a periodic heartbeat and blocks
 * reading. Each chunk it receives is decoded as UTF-8 and, depending on the markers it contains,
 * pushed into subjects and passed to the listener. A failure to connect, write or read leads to a
 * reconnect, which closes the socket, interrupts the old thread and starts a new one. connect must
 * run first so that IP and port are set.
 */
package com.zaltarix.data.net.socket

import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HJLSocket @Inject constructor() : Runnable {

    private var IP: String? = null
    private var port = 0
    private var socket: Socket? = null
    private var outputStream: OutputStream? = null
    private var mInputStream: InputStream? = null
    private var mThread: Thread? = null

    private var sendHeartSubscribe: Disposable? = null

    /**
     * Holds the value passed to connect with an "Android-" prefix. It is sent as the first message
     * after each connection.
     */
    private var centerMac: String? = null

    /**
     * Appended to each heartbeat and read again at every tick, so a change takes effect on the
     * next beat.
     */
    var accountId: String? = null

    var hjlSocketListener: HJLSocketListener? = null

    @Synchronized
    fun connect(IP: String, port: Int, centerMac: String) {
        this.IP = IP
        this.port = port
        this.centerMac = "Android-$centerMac"

        // Closing the old socket makes the old thread's blocking read fail. Its reConnect(socket)
        // then finds a different socket and does nothing.
        if (mThread != null) {
            disconnect()
            socket = null
            mThread!!.interrupt()
            mThread = null
        }

        mThread = Thread(this)
        mThread!!.start()
    }

    @Synchronized
    fun reConnect() {
        // Unlike connect, this keeps the previous IP, port and centerMac.
        if (mThread != null) {
            disconnect()
            socket = null
            mThread?.interrupt()
            mThread = null
        }

        mThread = Thread(this)
        mThread?.start()
    }

    /** Reconnects only when the failed socket is still the one in use: one closed by a reconnect is not. */
    @Synchronized
    private fun reConnect(failed: Socket?) {
        if (failed === socket) {
            reConnect()
        }
    }

    /**通过io订阅接收数据 buffer*/
    var receiveObservable = PublishSubject.create<String>()
    /**
     * Collects items for one second and then re-emits them one by one. The buffer timer runs on
     * RxJava's computation scheduler.
     */
    var receiveObservableOut = receiveObservable.buffer(1000, TimeUnit.MILLISECONDS).flatMap { list ->
        Observable.fromIterable(list)
    }

    var musicObservable = PublishSubject.create<String>()
    var musicObservableOut = musicObservable.buffer(1000, TimeUnit.MILLISECONDS).flatMap { list ->
        Observable.fromIterable(list)
    }

    var iykObservable = PublishSubject.create<String>()
    var iykObservableOut = iykObservable.buffer(1000, TimeUnit.MILLISECONDS).flatMap { list ->
        Observable.fromIterable(list)
    }

    override fun run() {
        try {
            val newSocket = Socket(IP, port)
            synchronized(this) {
                // A connect or reconnect may have replaced this thread while Socket() was
                // blocking. In that case the new socket is closed and this thread exits, so only
                // the current thread ever sets socket.
                if (Thread.currentThread() !== mThread) {
                    try {
                        newSocket.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                    return
                }
                socket = newSocket
            }

            if (hjlSocketListener != null) {
                if (socket!!.isConnected) {
                    hjlSocketListener!!.onConnect()
                }
            }

            //发送串号命令
            sendCenterMac()

            //发送心跳
            sendHeart()

            // Blocks until the stream fails or ends. Only a failure leads to a reconnect; a clean
            // end of stream (-1) just returns.
            receiveMsg()
        } catch (ex: IOException) {
            ex.printStackTrace()
            if (hjlSocketListener != null) {
                hjlSocketListener!!.onConnectFailed()
            }

            try {
                // Waits 5000 ms before retrying. If a newer connect or reconnect interrupts this
                // thread during the wait, the thread stops here.
                Thread.sleep(RECONNECT_DELAY)
            } catch (e: InterruptedException) {
                return
            }
            // When socket is still null from the failed connect, null === null holds and a retry
            // starts.
            reConnect(socket)
        }

    }

    private fun sendHeart() {
        // The first beat fires after 25 seconds and then every 25 seconds, on the io scheduler. An
        // error in this stream triggers a reconnect.
        sendHeartSubscribe = Observable.interval(HEART_DURATION.toLong(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .doOnNext { aLong -> sendMsg(HEART_STRING + accountId) }
                .subscribe(Consumer {  }, Consumer { throwable -> reConnect() })
    }

    fun sendCenterMac() {
        sendMsg(centerMac)
    }

    private fun sendMsg(msg: String?) {
        // A local copy, so a concurrent reconnect cannot null the field between the checks and the
        // write.
        val socket = socket
        if (socket != null) {
            if (socket!!.isConnected) {
                try {
                    outputStream = socket!!.getOutputStream()
                    outputStream?.write(msg?.toByteArray(Charset.forName("utf-8")))
                    outputStream!!.flush()
                } catch (e: IOException) {
                    e.printStackTrace()

                    // Reconnects only if this socket is still the current one.
                    reConnect(socket)
                }
            }
        }
    }

    fun receiveMsg() {
        val socket = socket
        try {
            // Each read yields at most 40 KB, and each chunk is decoded and dispatched on its own.
            val bytes = ByteArray(40 * 1024)
            mInputStream = socket!!.getInputStream()
            var len = mInputStream!!.read(bytes)
            while (len != -1) {
                val resByte = ByteArray(len)
                System.arraycopy(bytes, 0, resByte, 0, len)
                val receiveMsg = String(resByte, Charset.forName("utf-8"))
                dealReceiveMsgToJson(receiveMsg)
                len = mInputStream!!.read(bytes)
            }
        } catch (e: IOException) {
            e.printStackTrace()
            reConnect(socket)
        }

    }

    /**
     * Closes the stream and socket and stops the heartbeat. The first exception stops the
     * remaining steps.
     */
    fun disconnect() {
        try {
            if (outputStream != null) {
                outputStream!!.close()
            }

            if (socket != null) {
                socket!!.close()
            }

            if (sendHeartSubscribe != null) {
                sendHeartSubscribe!!.dispose()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    // region msgParse

    private fun dealReceiveMsgToJson(receiveMsg: String) {
        // The three checks are independent. A chunk containing several markers goes to each
        // matching subject and reaches the listener once per match.
        if (receiveMsg.contains("syncUI")) {
            //把受到的msg放入Observable
            receiveObservable.onNext(receiveMsg)
            hjlSocketListener?.let {
                it.onReceive(receiveMsg)
            }
        }

        if (receiveMsg.contains("syncMusic")) {
            //把受到的msg放入Observable
            musicObservable.onNext(receiveMsg)
            hjlSocketListener?.let {
                it.onReceive(receiveMsg)
            }
        }

        if (receiveMsg.contains("hjlbl")){
            iykObservable.onNext(receiveMsg)
            hjlSocketListener?.let {
                it.onReceive(receiveMsg)
            }
        }
    }
    //endregion

    companion object {
        /**
         * Seconds between heartbeats.
         */
        val HEART_DURATION = 25
        val HEART_STRING = "Android-hjlAppHeart:"
        /**
         * Milliseconds to wait after a failed connection before retrying.
         */
        val RECONNECT_DELAY = 5000L
    }
}
