/*
 * Lists the FB devices of one type found for the current house and registers the one the user taps
 * as a smart device. initEventAndData turns the intent's "title" extra into a type code and starts
 * the list request. It then attaches the adapter and a click handler. getDevicesList fetches over
 * OkHttp, turns each fbDetectorList entry into an FbDevicesListBean and gives the list to the
 * adapter on the UI thread, or shows the default page. A tap runs addDevices and then
 * requestAddDevice, which posts one AddSmartDeviceBean through RetrofitHelper and closes the
 * screen on success.
 */
package com.zaltarix.ui.activity.infraredControl.fb

import android.app.Dialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.SimpleActivity
import com.zaltarix.data.bean.hjl.smart.AddSmartDeviceBean
import com.zaltarix.data.bean.hjl.smart.DeviceAirBean
import com.zaltarix.data.bean.hjl.smart.DeviceCurtainBean
import com.zaltarix.data.bean.hjl.smart.DeviceDetector
import com.zaltarix.data.bean.hjl.smart.DeviceLightBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.net.http.UrlForOkhttp
import com.zaltarix.rx.NetDisposable
import com.zaltarix.ui.activity.SmartHomeActivity
import com.zaltarix.utils.OkHttpUtil
import com.zaltarix.utils.RxUtil
import com.zaltarix.wusy.base.BaseRecyclerAdapter
import com.zaltarix.wusy.util.LoadingViewUtil

import kotlinx.android.synthetic.main.activity_add_fb_devices_list.*

import okhttp3.Call
import okhttp3.Response

import com.google.gson.Gson

import java.io.IOException

class AddFbDevicesDetailList : SimpleActivity() {
    /**
     * Starts as "1" and is replaced in initEventAndData. It selects both the type passed to the
     * list URL and which sub-bean addDevices fills.
     */
    var deviceType: String = "1"
    lateinit var adapter: FbListAdapter
    lateinit var retrofitHelper: RetrofitHelper
    lateinit var loadingViewUtil: LoadingViewUtil
    /**
     * Two separate dialogs, each shown and dismissed by its own request: dialog_load for fetching
     * the list and dialog_up for the add call.
     */
    lateinit var dialog_load: Dialog
    lateinit var dialog_up: Dialog

    override fun getLayout(): Int {
       return R.layout.activity_add_fb_devices_list
    }

    override fun initEventAndData() {
        setSimulateToolBar("添加设备")
        loadingViewUtil = LoadingViewUtil.getInstance()
        retrofitHelper = RetrofitHelper()
        dialog_load = loadingViewUtil.createLoadingDialog(this, "正在获取中")
        dialog_up = loadingViewUtil.createLoadingDialog(this, "正在添加设备")
        // For example, "空调" gives "3". Any other title, including a null from getString, falls to
        // "1".
        deviceType = when(intent.extras.getString("title")){
            "窗帘" -> "2"
            "灯光" -> "1"
            "空调" -> "3"
            else  -> "1"
        }
        getDevicesList()

        this.recycler.layoutManager = LinearLayoutManager(this)
        adapter = FbListAdapter(this)
        this.recycler.adapter = adapter
        adapter.setOnRecyclerItemClickLitener(object : BaseRecyclerAdapter.onRecyclerItemClickLitener {
            override fun onRecyclerItemClick(view: RecyclerView.ViewHolder?, position: Int) {
                // The position indexes the list that getDevicesList last handed to the adapter.
                val bean = adapter.getList().get(position)
                addDevices(bean)
            }
            override fun onRecyclerItemLongClick(view: RecyclerView.ViewHolder?, position: Int) {
            }
        })

    }

    /**
     * Fills the fields shared by every type, then exactly one of deviceLight, deviceCurtain or
     * deviceAir, chosen by deviceType. Each sub-bean gets a DeviceDetector built from the tapped
     * entry's fbuuId and devicesId.
     */
    private fun addDevices(bean:FbDevicesListBean){
        val addSmartDeviceBean = AddSmartDeviceBean()
        addSmartDeviceBean.deviceType = deviceType//设备类型
        // roomId takes the current house's id, while positionId takes the selected room's roomId,
        // which may be null through the safe call.
        addSmartDeviceBean.roomId = AndroidApplication.getLoginModel().curHouseModel.id!!
        addSmartDeviceBean.positionId = SmartHomeActivity.selectedRoom?.roomId//位置id
        addSmartDeviceBean.typeId = AndroidApplication.getLoginModel().curHouseModel.typeId!!

        when(deviceType){
            "1"->{
                val deviceLightBean = DeviceLightBean()
                deviceLightBean.name = "灯光"
                deviceLightBean.openCode = "1"
                deviceLightBean.closeCode = "0"
                deviceLightBean.controlType = "5"
                deviceLightBean.controlCode = "onoff"
                // The sub-bean's roomId repeats the house id given to the outer bean.
                deviceLightBean.roomId = AndroidApplication.getLoginModel().curHouseModel.id!!
                val smartDeviceDetector = DeviceDetector()
                smartDeviceDetector.fbUuid = bean.fbuuId//唯一标识
                smartDeviceDetector.getwayId = bean.devicesId//设备Id
                deviceLightBean.deviceDetector = smartDeviceDetector
                addSmartDeviceBean.deviceLight = deviceLightBean
            }
            "2"->{
                val deviceCurtain = DeviceCurtainBean()
                deviceCurtain.name = "窗帘"
                deviceCurtain.isShowAppTop = "1"
                deviceCurtain.openCode = "1"
                deviceCurtain.closeCode = "0"
                deviceCurtain.stopCode = "2"
                deviceCurtain.controlType = "5"
                deviceCurtain.roomId = AndroidApplication.getLoginModel().curHouseModel.id!!
                val smartDeviceDetector = DeviceDetector()
                smartDeviceDetector.fbUuid = bean.fbuuId//唯一标识
                smartDeviceDetector.getwayId = bean.devicesId//设备Id
                deviceCurtain.deviceDetector = smartDeviceDetector

                addSmartDeviceBean.deviceCurtain = deviceCurtain
            }
            "3"->{
                val deviceAir = DeviceAirBean()
                deviceAir.name = "空调"
                deviceAir.controlType = "5"
                deviceAir.roomId = AndroidApplication.getLoginModel().curHouseModel.id!!//设备所在房屋ID
                val smartDeviceDetector = DeviceDetector()
                smartDeviceDetector.fbUuid = bean.fbuuId//唯一标识
                smartDeviceDetector.getwayId = bean.devicesId//设备Id
                deviceAir.deviceDetector = smartDeviceDetector

                addSmartDeviceBean.deviceAir = deviceAir
            }
        }

        requestAddDevice(addSmartDeviceBean)
    }

    /**
     * The dialog is dismissed on both the next and the error path. Only a response with isSuccess
     * sets the refresh flag and finishes. Otherwise its msg is shown and the user stays on the
     * list to try again.
     */
    fun requestAddDevice(body: AddSmartDeviceBean) {
        loadingViewUtil.showDialog(dialog_up)
        retrofitHelper.requestAddDevice(body)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    loadingViewUtil.dismissDialog(dialog_up)
                    ToastUtils.showShort(it.msg)
                    if (it.isSuccess) {
                        // Set before finish, so the flag is already in place when this activity
                        // closes.
                        SmartHomeActivity.isNeedRefresh = true
                        finish()
                    }
                }.doOnError {
            loadingViewUtil.dismissDialog(dialog_up)
        }.subscribeWith(NetDisposable())
    }


    /**
     * Queries by the current house id and deviceType, so deviceType must be set before this runs,
     * as initEventAndData does.
     */
    private fun getDevicesList() {
        loadingViewUtil.showDialog(dialog_load)
        val url = UrlForOkhttp.requestFbDevicesListUrl(AndroidApplication.getLoginModel().curHouseModel.id!!, deviceType)
        OkHttpUtil.getInstance().asynGet(url, object : OkHttpUtil.ResultCallBack {
            // On an IOException no list is set; only the default page is shown.
            override fun failListener(call: Call?, e: IOException?) {
                loadingViewUtil.dismissDialog(dialog_load)
                runOnUiThread(object : Runnable {
                    override fun run() {
                        showDefaultPage(true)

                    }
                })
            }

            override fun successListener(call: Call?, response: Response?) {
                loadingViewUtil.dismissDialog(dialog_load)
                // The body is read as a string once and parsed with Gson into
                // AddFbDevicesListBean.
                val json = response!!.body()!!.string()
                val addFbDevicesListBean = Gson().fromJson(json, AddFbDevicesListBean::class.java)
                val list = ArrayList<FbDevicesListBean>()
                for (devices in addFbDevicesListBean.data!!.fbDetectorList!!) {
                    val fbDevicesListBean = FbDevicesListBean()
                    fbDevicesListBean.title = devices.name!!
                    fbDevicesListBean.imgUrl = devices.imgUrl!!
                    // Every entry is created with isCanGo false.
                    fbDevicesListBean.isCanGo = false
                    // deviceId and uuid from fbDetectorParam become devicesId and fbuuId, the two
                    // values addDevices later copies into the DeviceDetector.
                    fbDevicesListBean.devicesId = devices.fbDetectorParam!!.deviceId!!
                    fbDevicesListBean.fbuuId = devices.fbDetectorParam!!.uuid!!
                    list.add(fbDevicesListBean)
                }

                // The list is swapped and redrawn on the UI thread. View work here always goes
                // through runOnUiThread.
                if (list.isNotEmpty()) {
                    runOnUiThread {
                        adapter.setList(list)
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    // The empty list is still handed to the adapter, so it holds no entries from
                    // before, and the default page replaces the recycler.
                    runOnUiThread {
                        adapter.setList(list)
                        showDefaultPage(true)
                    }
                }
            }
        })
    }

    /**
     * Toggles the recycler and defaultpage so that only one of them is visible. In this activity
     * it is only called with true.
     */
    fun showDefaultPage(isShow: Boolean) {
        if (isShow) {
            recycler.visibility = View.GONE
            defaultpage.visibility = View.VISIBLE
        } else {
            recycler.visibility = View.VISIBLE
            defaultpage.visibility = View.GONE
        }
    }
}
