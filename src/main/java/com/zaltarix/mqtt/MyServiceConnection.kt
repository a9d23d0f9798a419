/*
 * Stores both the callback and the bound MQTTService, and passes the callback to the service in
 * whichever of the two arrives second.
 */
package com.zaltarix.mqtt

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/**
 * 绑定 MQTTService 的连接：连上后把回调交给服务，由服务转发设备消息和连接结果。
 */
class MyServiceConnection : ServiceConnection {

    private var mqttService: MQTTService? = null
    private var iGetMessageCallBack: IGetMessageCallBack? = null

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // A binder that is not an MQTTService.CustomBinder leaves mqttService null, so no callback
        // is handed over.
        mqttService = (service as? MQTTService.CustomBinder)?.getService()
        iGetMessageCallBack?.let { mqttService?.setIGetMessageCallBack(it) }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        // The stored callback is kept, so the next onServiceConnected hands it to the new service
        // again.
        mqttService = null
    }

    /**
     * 连上之前设置的回调在连上时交给服务；已连上时立即交给服务。
     */
    fun setIGetMessageCallBack(iGetMessageCallBack: IGetMessageCallBack?) {
        this.iGetMessageCallBack = iGetMessageCallBack
        iGetMessageCallBack?.let { mqttService?.setIGetMessageCallBack(it) }
    }
}
