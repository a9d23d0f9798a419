/*
 * Runs a started service that subscribes to the injected socket's receiveObservableOut stream and
 * logs each item as JSON. onCreate must inject socketHelper before onStartCommand reads it. Errors
 * on the stream go to NetDisposable, which reports them and shows a toast. The subscription is
 * released in onDestroy, and binding is not offered because onBind returns null.
 */
package com.zaltarix.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.zaltarix.app.AndroidApplication
import com.zaltarix.data.net.socket.HJLSocket
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import com.orhanobut.logger.Logger
import javax.inject.Inject
import kotlin.jvm.JvmField

/**
 * 处理socket 消息服务
 */
class  SocketReceiveService : Service() {
    @Inject @JvmField var socketHelper: HJLSocket? = null
    /**
     * Keeps the current subscription so a later start command or onDestroy can dispose of it.
     */
    private var receiveDisposable: NetDisposable<String>? = null

    override fun onCreate() {
        super.onCreate()
        AndroidApplication.getApplicationComponent().inject(this)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Every start command replaces the previous subscription, which is disposed first. If
        // socketHelper is null, nothing is subscribed.
        receiveDisposable?.dispose()
        val observer = NetDisposable<String>()
        receiveDisposable = observer
        socketHelper?.receiveObservableOut
                ?.compose(RxUtil.rxSchedulerHelper())
                ?.doOnNext {
                        Logger.json(it)
                }
                ?.subscribe(observer)

        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        Logger.e("--------->onDestroy: ")
        // Disposing stops delivery to the observer once the service is gone, and clearing the
        // field drops the reference.
        receiveDisposable?.dispose()
        receiveDisposable = null
        super.onDestroy()
    }
}
