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

/**
 * Lists the devices of one type in the current house and registers the tapped one as a smart
 * device.
 */
class AddFbDevicesDetailList : SimpleActivity() {
    var deviceType: String = "1"
    lateinit var adapter: FbListAdapter
    lateinit var retrofitHelper: RetrofitHelper
    lateinit var loadingViewUtil: LoadingViewUtil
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
        // Titles other than curtain (窗帘), light (灯光) or air conditioner (空调) fall back to type
        // "1", the light type. Type "1" also decides which bean addDevices builds and which list
        // is fetched.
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
                // The position indexes the list that getDevicesList handed to the adapter.
                val bean = adapter.getList().get(position)
                addDevices(bean)
            }
            override fun onRecyclerItemLongClick(view: RecyclerView.ViewHolder?, position: Int) {
            }
        })

    }

    private fun addDevices(bean:FbDevicesListBean){
        val addSmartDeviceBean = AddSmartDeviceBean()
        addSmartDeviceBean.setDeviceType(deviceType)//设备类型
        addSmartDeviceBean.setRoomId(AndroidApplication.getLoginModel().getCurHouseModel().id!!)
        // This may be null when no room is selected. The house id and typeId above use !! and
        // throw if absent.
        addSmartDeviceBean.setPositionId(SmartHomeActivity.selectedRoom?.roomId)//位置id
        addSmartDeviceBean.setTypeId(AndroidApplication.getLoginModel().getCurHouseModel().typeId!!)

        // deviceType only ever holds "1", "2" or "3", so exactly one branch attaches a device
        // bean. Every branch links the chosen entry through its fbuuId and devicesId.
        when(deviceType){
            "1"->{
                val deviceLightBean = DeviceLightBean()
                deviceLightBean.setName("灯光")
                deviceLightBean.setOpenCode("1")
                deviceLightBean.setCloseCode("0")
                deviceLightBean.setControlType("5")
                deviceLightBean.setControlCode("onoff")
                deviceLightBean.setRoomId(AndroidApplication.getLoginModel().getCurHouseModel().id!!)
                val smartDeviceDetector = DeviceDetector()
                smartDeviceDetector.setFbUuid(bean.fbuuId)//唯一标识
                smartDeviceDetector.setGetwayId(bean.devicesId)//设备Id
                deviceLightBean.setDeviceDetector(smartDeviceDetector)
                addSmartDeviceBean.setDeviceLight(deviceLightBean)
            }
            "2"->{
                val deviceCurtain = DeviceCurtainBean()
                deviceCurtain.setName("窗帘")
                deviceCurtain.setShowAppTop("1")
                deviceCurtain.setOpenCode("1")
                deviceCurtain.setCloseCode("0")
                deviceCurtain.setStopCode("2")
                deviceCurtain.setControlType("5")
                deviceCurtain.setRoomId(AndroidApplication.getLoginModel().getCurHouseModel().id!!)
                val smartDeviceDetector = DeviceDetector()
                smartDeviceDetector.setFbUuid(bean.fbuuId)//唯一标识
                smartDeviceDetector.setGetwayId(bean.devicesId)//设备Id
                deviceCurtain.setDeviceDetector(smartDeviceDetector)

                addSmartDeviceBean.setDeviceCurtain(deviceCurtain)
            }
            "3"->{
                val deviceAir = DeviceAirBean()
                deviceAir.setName("空调")
                deviceAir.setControlType("5")
                deviceAir.setRoomId(AndroidApplication.getLoginModel().getCurHouseModel().id!!)//设备所在房屋ID
                val smartDeviceDetector = DeviceDetector()
                smartDeviceDetector.setFbUuid(bean.fbuuId)//唯一标识
                smartDeviceDetector.setGetwayId(bean.devicesId)//设备Id
                deviceAir.setDeviceDetector(smartDeviceDetector)

                addSmartDeviceBean.setDeviceAir(deviceAir)
            }
        }

        requestAddDevice(addSmartDeviceBean)
    }

    fun requestAddDevice(body: AddSmartDeviceBean) {
        loadingViewUtil.showDialog(dialog_up)
        retrofitHelper.requestAddDevice(body)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    loadingViewUtil.dismissDialog(dialog_up)
                    ToastUtils.showShort(it.msg)
                    // The server message is always shown. Only a successful add flags
                    // SmartHomeActivity to refresh and closes this screen, so after a failure the
                    // user can pick again.
                    if (it.isSuccess) {
                        SmartHomeActivity.needRefresh = true
                        finish()
                    }
                }.doOnError {
            // A transport error only hides the dialog and shows no message.
            loadingViewUtil.dismissDialog(dialog_up)
        }.subscribeWith(NetDisposable())
    }


    /**
     * This runs once per screen start. Failure or an empty result both show the default page.
     */
    private fun getDevicesList() {
        loadingViewUtil.showDialog(dialog_load)
        val url = UrlForOkhttp.requestFbDevicesListUrl(AndroidApplication.getLoginModel().curHouseModel.id!!, deviceType)
        OkHttpUtil.getInstance().asynGet(url, object : OkHttpUtil.ResultCallBack {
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
                // The body can be read only once. A null response or body throws here, after the
                // loading dialog is already dismissed.
                val json = response!!.body()!!.string()
                val addFbDevicesListBean = Gson().fromJson(json, AddFbDevicesListBean::class.java)
                val list = ArrayList<FbDevicesListBean>()
                // A reply without data or fbDetectorList throws. An empty list leads to the
                // default page below rather than an empty recycler.
                for (devices in addFbDevicesListBean.data!!.fbDetectorList!!) {
                    val fbDevicesListBean = FbDevicesListBean()
                    fbDevicesListBean.setTitle(devices.name!!)
                    fbDevicesListBean.setImgUrl(devices.imgUrl!!)
                    fbDevicesListBean.setCanGo(false)
                    fbDevicesListBean.setDevicesId(devices.fbDetectorParam!!.deviceId!!)
                    fbDevicesListBean.setFbuuId(devices.fbDetectorParam!!.uuid!!)
                    list.add(fbDevicesListBean)
                }

                // The list is swapped on the callback thread, but the redraw is posted to the UI
                // thread. View work here always goes through runOnUiThread.
                adapter.setList(list)
                if (list.isNotEmpty()) {
                    runOnUiThread {
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    runOnUiThread {
                        showDefaultPage(true)
                    }
                }
            }
        })
    }

    /**
     * Shows either the list or the placeholder, never both.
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
