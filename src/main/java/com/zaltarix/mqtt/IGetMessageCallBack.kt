/*
 * Receives decoded MQTT message text and connect-success notices from the service.
 */
package com.zaltarix.mqtt

/**
 * MQTT 服务回调
 */
interface IGetMessageCallBack {

    /**
     * 接收设备的信息
     */
    fun setMessage(message: String)

    fun onConnectSuccess()
}
