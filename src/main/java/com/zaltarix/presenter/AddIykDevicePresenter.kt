/*
 * Puts a device onto the phone's current Wi-Fi with Espressif's EspTouch library, then registers
 * the device with the server. getContactData must run first, since it creates the
 * EspWifiAdminSimple that later steps read with !!. The caller sets wifiName and wifiPassWord,
 * then calls configurationBroadLindDevice to start the background task. After the view's success
 * or failure callback, it reads isConfigurationWifi and netAddress, and requestAddDevice then
 * posts the device body.
 */
package com.zaltarix.presenter

import android.os.AsyncTask
import android.widget.Toast

import com.blankj.utilcode.util.ToastUtils
import com.espressif.iot.esptouch.EspTouchTask
import com.espressif.iot.esptouch.IEspTouchResult
import com.espressif.iot.esptouch.IEspTouchTask
import com.espressif.iot.esptouch.IEsptouchListener
import com.espressif.iot.esptouch.demo_activity.EspWifiAdminSimple
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.hjl.smart.AddSmartDeviceBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.repository.HomeAutomationDataRepository
import com.zaltarix.presenter.contract.AddBroadLinkDeviceContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.ui.activity.SmartHomeActivity
import com.zaltarix.utils.RxUtil

import javax.inject.Inject

class AddIykDevicePresenter
@Inject
constructor(private val retrofitHelper: RetrofitHelper,private val homeAutomationDataRepository: HomeAutomationDataRepository) : RxPresenter<AddBroadLinkDeviceContract.View>(), AddBroadLinkDeviceContract.Presenter {
    private var wifiAdmin: EspWifiAdminSimple? = null
    override fun getContactData() {
        mView.showContentView()
        wifiAdmin= EspWifiAdminSimple(mView.thisContext())
    }


    var wifiName: String? = null
   var wifiBSSID:String?=null
    var wifiPassWord: String? = null

    //是否配置成功
    var isConfigurationWifi = 0
    // isConfigurationWifi stays 0 until a run finishes: 2 after success and -1 after failure,
    // while a cancelled run leaves it unchanged; netAddress is filled only on success.
    var netAddress = ""

    var configEspTouchAsyncTask:EspTouchAsyncTask3?=null

    fun configurationBroadLindDevice() {
        // The BSSID is read when configuration starts, so it follows whichever network the phone
        // is connected to at that moment.
        wifiBSSID=wifiAdmin!!.wifiConnectedBssid
        configEspTouchAsyncTask = EspTouchAsyncTask3()
        // Arguments are positional for doInBackground: SSID, BSSID, password, hidden flag ("NO"
        // means not hidden) and the number of devices to wait for, here 1.
        configEspTouchAsyncTask?.execute(wifiName,wifiBSSID, wifiPassWord, "NO", "1")
    }

    // EspTouch calls this for each device found while the task runs in doInBackground, off the UI
    // thread, so the toast is posted through runOnUiThread.
    private val myListener = IEsptouchListener { result -> onEspTouchResultAddedPerform(result) }

    private fun onEspTouchResultAddedPerform(result: IEspTouchResult) {
        mView.thisContext().runOnUiThread(Runnable {
            val text =result.bssid+" is connected to the wifi"
            Toast.makeText(mView.thisContext(), text, Toast.LENGTH_LONG).show()
        })
    }


    inner class EspTouchAsyncTask3 : AsyncTask<String?, Void?, List<IEspTouchResult>>() {
        private val mLock: Any = Any()
        private var mEspTouchTask: IEspTouchTask? = null
        override fun onPreExecute() {
            mView.showConfigurationIykLoadingView()
        }

        override fun doInBackground(vararg params: String?): List<IEspTouchResult> {
            var taskResultCount = 0
            // The lock covers only building and wiring mEspTouchTask; the blocking
            // executeForResults call below runs outside it.
            synchronized(mLock) {
                val apSsid = wifiAdmin!!.getWifiConnectedSsidAscii(params[0])
                val apBssid =params[1]
                val apPassword = params[2]
                val isSsidHiddenStr =params[3]
                val taskResultCountStr =params[4]
                var isSsidHidden = false
                // Only the exact string "YES" marks the network as hidden; any other value,
                // including null, leaves it visible.
                if (isSsidHiddenStr == "YES") {
                    isSsidHidden = true
                }
                // A non-numeric count would throw NumberFormatException here; with "1" the task
                // waits for a single device.
                taskResultCount = Integer.parseInt(taskResultCountStr)
                mEspTouchTask = EspTouchTask(apSsid, apBssid, apPassword, isSsidHidden,mView.thisContext())
                mEspTouchTask!!.setEsptouchListener(myListener)
            }
            return mEspTouchTask!!.executeForResults(taskResultCount)
        }

        override fun onPostExecute(result: List<IEspTouchResult>) {
            // Only the first result decides the outcome, and reading index 0 requires a non-empty
            // list.
            val firstResult: IEspTouchResult =result[0]
            // A cancelled run returns without any view callback, so the loading view shown in
            // onPreExecute is not replaced from here.
            if (firstResult.isCancelled) {
                return
            }
            var count = 0
            val maxDisplayCount = 5
            // check whether the task is ok
            if (firstResult.isSuc) {
                val sb = StringBuilder()
                for (resultInList in result) {
                    val bssid = resultInList.bssid
                    val inetAddress = resultInList.inetAddress
                    sb.append("Esptouch success, bssid = " + bssid + ",InetAddress = " + inetAddress.hostAddress + "\n")
                    if (++count >= maxDisplayCount) {
                        break
                    }
                }
                if (count < result.size) {
                    sb.append("\nthere's " + (result.size - count) + " more result(s) without showing\n")
                }
                isConfigurationWifi = 2
                netAddress = firstResult.inetAddress.toString()
                mView.showConfigurationIykSuccessView()
            } else {
                isConfigurationWifi = -1
                mView.showConfigurationIykFailView()
            }
        }

    }
    fun requestAddDevice(body: AddSmartDeviceBean){
        val subscribe = retrofitHelper
                .requestAddDevice(body)
                .compose(RxUtil.rxSchedulerHelper<HJLHttpResponse<AddSmartDeviceBean>>())
                .doOnNext { data ->
                    if(data.isSuccess){
                        // The static flag on SmartHomeActivity is set only on success, while the
                        // toast with the server message appears for success and failure alike.
                        SmartHomeActivity.isNeedRefresh=true
                    }
                    ToastUtils.showShort(data?.msg)
                }
                .subscribeWith(NetDisposable<Any>())
        addDisposable(subscribe)
    }

}
