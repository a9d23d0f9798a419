/*
 * Runs a bindable Android service that keeps one MQTT connection to a fixed broker and relays its
 * traffic. onCreate builds the client and options, tries to connect, then listens for connectivity
 * broadcasts so it can reconnect. A successful connect subscribes to the current topic and
 * notifies the bound callback. Arriving payloads are decoded as UTF-8 text and handed to that
 * callback, which a client sets after binding through CustomBinder. The client and topic strings
 * live in the companion object, so updateTopic, publish and subscribeTopic share static state, and
 * the topics stay null until updateTopic runs.
 */
package com.zaltarix.mqtt

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Binder
import android.os.IBinder
import android.util.Log
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage

class MQTTService : Service() {
    private val host: String = "tcp://mqtt.example:1883"
    private val userName: String = "<MQTT_USERNAME>"
    private val passWord: String = "<MQTT_PASSWORD>"
    private val clientId = MqttClient.generateClientId()
    /**
     * Assigned in init before any connect attempt; doClientConnection reads it.
     */
    private lateinit var conOpt: MqttConnectOptions
    /**
     * Null until a bound client sets it; messages and connect events that arrive before then are
     * dropped.
     */
    private var callBack: IGetMessageCallBack? = null



    override fun onBind(intent: Intent): IBinder? {
        Log.e(this::class.java.name,"onBind")
        return CustomBinder()
    }

    /**
     * Callers cast the IBinder from onBind to this type and call getService to reach
     * setIGetMessageCallBack.
     */
    inner class CustomBinder : Binder() {
        fun getService(): MQTTService {
            return this@MQTTService
        }
    }

    fun setIGetMessageCallBack(callBack: IGetMessageCallBack) {
        this.callBack = callBack
    }

    /**
     * 连接成功后订阅
     * */
    private val iMqttActionListener = object : IMqttActionListener {
        // Subscribes before notifying, so the callback runs after the subscription request has
        // been issued.
        override fun onSuccess(asyncActionToken: IMqttToken) {
            subscribeTopic()
            if (callBack != null) {
                callBack!!.onConnectSuccess()
            }
        }

        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable) {
            exception.printStackTrace()
        }
    }

    /**
     * 维护回调函数
     * */
    private val mqttCallback = object : MqttCallback {
        override fun messageArrived(topic: String, message: MqttMessage) {
            val string = String(message.payload, Charsets.UTF_8)
            if (callBack != null) {
                callBack!!.setMessage(string)
            }
        }

        override fun connectionLost(cause: Throwable?) {
        }

        override fun deliveryComplete(token: IMqttDeliveryToken?) {
        }

    }

    /**
     * 网络变化后重新连接
     * */
    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // CONNECTIVITY_ACTION is sticky, so registering delivers the current state at once;
            // skipping it avoids a second connect right after init's own attempt.
            if (!isInitialStickyBroadcast) {
                doClientConnection()
            }
        }
    }

    private fun isConnectIsNormal(): Boolean {
        // "connectivity" is the value of Context.CONNECTIVITY_SERVICE.
        val connectivityManager = applicationContext.getSystemService("connectivity") as ConnectivityManager
        val info = connectivityManager.activeNetworkInfo
        if (info != null && info.isAvailable) {
            val name = info.typeName
            Log.i(TAG, "MQTT当前网络名称：$name")
            return true
        }
        Log.i(TAG,"MQTT 没有可用网络")
        return false
    }


    override fun onCreate() {
        super.onCreate()
        Log.e(this::class.java.name,"onCreate")
        init()
    }

    private fun init() {
        // Stored in the companion object, so each onCreate replaces the client that the static
        // publish and subscribe calls use.
        mqttAndroidClient = MqttAndroidClient(this, host, clientId)
        mqttAndroidClient!!.setCallback(mqttCallback)
        conOpt = MqttConnectOptions()
        // 清除缓存
        conOpt.isCleanSession = true
        // 设置超时时间，单位：秒
        conOpt.connectionTimeout = 10
        // 心跳包发送间隔，单位：秒
        conOpt.keepAliveInterval = 20
        // 用户名
        conOpt.userName = userName
        // 密码
        conOpt.password = passWord.toCharArray()
        val message = "{\"terminal_uid\":\"$clientId\"}"
        Log.e(this::class.java.name,"message是:$message")
        val topic = topicString
        if (message != "" || topic != "") {
            try {
                // This does nothing if the client is already connected or no network is available.
                // A failure surfaces through onFailure with a null token.
                doClientConnection()
            } catch (e: Exception) {
                Log.i(TAG, "Exception Occured", e)
                iMqttActionListener.onFailure(null, e)
            }
        }
        // Registered after the first connect attempt; later network changes retry the connection
        // through the receiver.
        registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))


    }

    override fun onDestroy() {
        stopSelf()
        unregisterReceiver(networkReceiver)
        doDisConnect()
        super.onDestroy()
    }


    /**
     * Unregisters the client's resources, then closes and disconnects it; nulling the shared
     * client turns later publish calls into no-ops through the safe call.
     */
    private fun doDisConnect() {
        try {
            mqttAndroidClient?.unregisterResources()
            mqttAndroidClient?.close()
            mqttAndroidClient?.disconnect()
            mqttAndroidClient = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 连接
     */
    private fun doClientConnection() {
        if (mqttAndroidClient != null) {
            if (!mqttAndroidClient!!.isConnected && isConnectIsNormal()) {
                try {
                    // Asynchronous: the outcome arrives later in iMqttActionListener, not as a
                    // return value.
                    mqttAndroidClient!!.connect(conOpt, null, iMqttActionListener)
                } catch (e: MqttException) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        private var topicString: String? = null
        private var mqttAndroidClient: MqttAndroidClient? = null
        private var releaseTopic: String? = null
        private var subscriptionTopic: String? = null
        val TAG = MQTTService::class.java.simpleName
        /**
         * For example, gateMac "AA" gives subscription "gw/AA/toapp" and publish "gw/AA/todev".
         * This does not resubscribe; the new topic applies on the next subscribeTopic call.
         */
        fun updateTopic(gateMac: String) {
            subscriptionTopic = "gw/"+gateMac+"/toapp"
            releaseTopic = "gw/"+gateMac+"/todev"
            topicString = subscriptionTopic
        }

        /**
         * 发布
         * */
        fun publish(msg:String){
            val topic = releaseTopic
            try {
                // Sent with QoS 0 and not retained to the todev topic; nothing is sent while the
                // client is null.
                mqttAndroidClient?.publish(topic, msg.toByteArray(), 0, false)
            } catch (e: MqttException) {
                e.printStackTrace()
            }
        }

        /**
         * 订阅话题
         */
        fun subscribeTopic() {

            try {
                // Subscribes with QoS 1 to whatever topic updateTopic last set.
                mqttAndroidClient!!.subscribe(topicString, 1)
            } catch (e: MqttException) {
                e.printStackTrace()
            }

        }
    }


}
