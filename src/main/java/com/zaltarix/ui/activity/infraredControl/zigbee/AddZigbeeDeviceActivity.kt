/*
 * Walks the user through adding a Zigbee device to a gateway over MQTT. The user scans the
 * gateway's code, which sets gatewayDeviceMac and binds MQTTService to that gateway's topic. Once
 * connected, the activity opens the network, then reacts in setMessage to each reply in turn:
 * open_network updates the UI, devicejoined shows a confirm dialog that publishes bind, bind
 * schedules get_node_list, and node_update filters nodes by deviceMac and passes them to the
 * presenter. The mutable fields carry state between these callbacks, and onDestroy unbinds the
 * service and disposes the timer.
 */
package com.zaltarix.ui.activity.infraredControl.zigbee

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.zigbee.DeviceBean
import com.zaltarix.data.bean.zigbee.ZigBeeMessageBean
import com.zaltarix.data.utils.GsonUntil
import com.zaltarix.mqtt.IGetMessageCallBack
import com.zaltarix.mqtt.MQTTService
import com.zaltarix.mqtt.MyServiceConnection
import com.zaltarix.presenter.AddZigbeeDevicePresenter
import com.zaltarix.presenter.contract.AddZigbeeDeviceContract
import com.google.gson.Gson
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import com.orhanobut.logger.Logger
import com.yzq.zxinglibrary.android.CaptureActivity
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 添加zigbee设备
 */
class AddZigbeeDeviceActivity : BaseActivity<AddZigbeeDevicePresenter>(), AddZigbeeDeviceContract.View, IGetMessageCallBack {


    /**
     * Replaced on every gateway scan; its message callback is cleared before unbinding so an old
     * connection stops calling into this activity.
     */
    var serviceConnection: MyServiceConnection? = null


    var dialogConfirm: DialogPlus? = null

    /**
     * MAC of the device confirmed in the dialog; node_update keeps only nodes whose endpoint MAC
     * equals this value.
     */
    var deviceMac: String? = null

    //是否收到了绑定回调
    var haveReceiveBind = false

    /**
     * Retry timer for get_node_list; created only while it is null, and disposed when devices go
     * to the presenter or in onDestroy.
     */
    var timeObservable: Disposable? = null


    override fun thisContext(): Activity {
        return this
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout() = R.layout.activity_add_zigbee_device_layout

    override fun initEventAndData() {
        setSimulateToolBar("添加设备")
        mPresenter.getContactData()
    }

    /**
     * Needs gatewayDeviceMac set first, since the MQTT topic is taken from it; BIND_AUTO_CREATE
     * starts the service if it is not running.
     */
    private fun initMqttService() {
        showLoadingView(thisContext(), "设备连接中...", true)
        serviceConnection?.run {
            setIGetMessageCallBack(null)
            unbindService(this)
        }
        serviceConnection = MyServiceConnection()
        serviceConnection?.setIGetMessageCallBack(this)
        MQTTService.updateTopic(gatewayDeviceMac)
        Intent(this, MQTTService::class.java).also { intent ->
            bindService(intent, serviceConnection!!, Context.BIND_AUTO_CREATE)
        }
    }

    override fun showContentView() {

    }


    /**
     * Only a successful scan for this request code with data continues; the "codedContent" extra
     * becomes the gateway MAC.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_RELEVANCE_DETECTOR_CODE_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            gatewayDeviceMac = data.getStringExtra("codedContent")
            initMqttService()
        }


    }


    fun onNextClick(v: View?) {
        Intent(this, CaptureActivity::class.java).also {
            startActivityForResult(it, REQUEST_RELEVANCE_DETECTOR_CODE_SCAN)
        }
    }

    /**
     * Clears the callback before unbinding so late messages are not delivered to a destroyed
     * activity, then stops any pending retry timer.
     */
    override fun onDestroy() {
        serviceConnection?.run {
            setIGetMessageCallBack(null)
            unbindService(this)
        }
        timeObservable?.run {
            if (!isDisposed) {
                dispose()
            }
        }
        super.onDestroy()
    }

    /**
     * Publishes get_node_list after the given delay, 3000 ms by default, through a Handler on the
     * calling thread's looper.
     */
    private fun sendGetNodeList(time: Long = 3000) {
        Handler().postDelayed({
            MQTTService.publish("{\"cmd\":\"get_node_list\",\"seq\":123}")
        }, time)
    }

    /**
     * Read before a scan result sets it, this throws UninitializedPropertyAccessException.
     */
    lateinit var gatewayDeviceMac: String

    /**
     * After connecting, asks the gateway to open its network; the gateway's open_network reply
     * drives the next UI step.
     */
    override fun onConnectSuccess() {
        Logger.e("连接成功")
        MQTTService.publish("{\"cmd\":\"open_network\",\"seq\":123}")
    }

    /**
     * Gathers joined devices; node_update replaces it with only the nodes matching deviceMac.
     */
    var devicesHashSet: MutableSet<DeviceBean> = HashSet()

    override fun setMessage(message: String) {
        Logger.e(Gson().toJson(message))

        // A message that does not parse to this bean gives a null cmd and falls to the else
        // branch.
        val bean = GsonUntil<Any>().jsonToObject(message, ZigBeeMessageBean::class.java) as? ZigBeeMessageBean
        when (bean?.cmd) {
            "heartbeat" -> {
            }

            "open_network" -> {
                hideLoadingView()
                findViewById<TextView>(R.id.zigBeeContent).text = "连接中..."
                findViewById<TextView>(R.id.stepTitle).text = "长按设备5秒左右加入网络"
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                findViewById<Button>(R.id.nextStep).visibility = View.INVISIBLE

            }

            "devicejoined" -> {
                // Each joined device is added to the set and gets its own dialog; dialogConfirm
                // holds only the latest one.
                val deviceBean = bean?.device
                if (deviceBean != null) {
                    devicesHashSet.add(deviceBean)
                    val inflatedView: View = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_operation, null)
                    inflatedView.findViewById<TextView>(R.id.operationContent).text = "是否添加设备? ${deviceBean.deviceEndpoint?.mac} "
                    inflatedView.findViewById<Button>(R.id.operation_confirm).text = "添加"
                    dialogConfirm = DialogPlus.newDialog(thisContext())
                            .setContentHolder(ViewHolder(inflatedView))
                            .setCancelable(true)
                            .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setOnClickListener { dialog, v ->
                                if (v.id == R.id.operation_confirm) {
                                    // Binds the device named in this dialog and records its MAC
                                    // so node_update keeps only that device.
                                    deviceBean.run {
                                        // src_endpoint falls back to 1 when the endpoint is
                                        // missing; clusterId is fixed at 6 and des_mac is the
                                        // gateway.
                                        MQTTService.publish("{\"cmd\":\"bind\",\"seq\":123,\"nodeId\":$nodeId,\"src_endpoint\":${deviceEndpoint?.endpoint ?: 1},\"des_endpoint\":0,\"clusterId\":6,\"src_mac\":\"${deviceEndpoint?.mac}\",\"des_mac\":\"$gatewayDeviceMac\"}")
                                        deviceMac = deviceEndpoint?.mac
                                    }
                                }
                                dialog.dismiss()
                            }
                            .create()
                    dialogConfirm?.show()
                }
            }
            "bind" -> {
                // Only the first bind reply schedules the node list query; repeated bind replies
                // are ignored.
                if (!haveReceiveBind) {
                    haveReceiveBind = true
                    sendGetNodeList()
                }
            }

            "node_update" -> {

                // A non-empty list rebuilds the set from matching nodes only, e.g. three nodes
                // with one matching MAC leave a set of size 1; an empty or missing list keeps the
                // current set.
                val devices = bean?.devices
                if (devices?.isNotEmpty() == true) {
                    devicesHashSet.clear()
                    val addDeviceList: MutableList<DeviceBean> = mutableListOf()

                    devices.forEach {
                        if (it.deviceEndpoint?.mac == deviceMac ) {
                            addDeviceList.add(it)
                        }
                    }

                    devicesHashSet = addDeviceList.toHashSet()
                }
                // Any match cancels the timer and sends the set to the presenter; otherwise one
                // get_node_list is sent after 5 s, and since timeObservable stays non-null after
                // firing, later empty updates start no new timer.
                if (devicesHashSet.size > 0) {
                    timeObservable?.dispose()
                    mPresenter.requestAddDevice(devicesHashSet, gatewayDeviceMac)
                } else {
                    findViewById<TextView>(R.id.zigBeeContent).text = "等待网关返回数据..."
                    if (timeObservable == null) {
                        timeObservable = Observable.timer(5, TimeUnit.SECONDS).doOnNext {
                            Logger.e("发送查询list")
                            MQTTService.publish("{\"cmd\":\"get_node_list\",\"seq\":123}")
                        }.subscribe()
                    }
                }

                Logger.json(Gson().toJson(devicesHashSet))
            }

            else -> {

            }
        }

    }


    companion object {
        /**
         * Links the scanner launched in onNextClick to its result in onActivityResult.
         */
        val REQUEST_RELEVANCE_DETECTOR_CODE_SCAN = 1200
    }
}
