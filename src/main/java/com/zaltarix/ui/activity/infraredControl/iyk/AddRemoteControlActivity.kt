/*
 * Shows the devices that can get an infrared remote in the room picked on the smart home screen,
 * and turns a tap on one into an add request. initEventAndData copies the selected room into the
 * presenter and then asks it to load data. showDevicesView puts the given list in the page's
 * RecyclerView and sets the click handler. Each click packs room and house ids plus the typed
 * device bean into one AddSmartDeviceBean for requestAddDevice.
 */
package com.zaltarix.ui.activity.infraredControl.iyk

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.hjl.smart.AddSmartDeviceBean
import com.zaltarix.data.bean.hjl.smart.BaseDeviceBean
import com.zaltarix.data.bean.hjl.smart.DeviceAirBean
import com.zaltarix.data.bean.hjl.smart.DeviceCurtainBean
import com.zaltarix.data.bean.hjl.smart.DeviceLightBean
import com.zaltarix.presenter.AddRemoteControlPresenter
import com.zaltarix.presenter.contract.AddRemoteControlContract
import com.zaltarix.ui.activity.SmartHomeActivity
import com.zaltarix.ui.adapter.RemoteDeviceAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 新增红外遥控器
 */
class AddRemoteControlActivity : BaseActivity<AddRemoteControlPresenter>(), AddRemoteControlContract.View {

    override fun thisContext(): Activity {
        return this
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.common_layout_toolbar_tran_and_recyclerview
    }

    override fun initEventAndData() {
        setSimulateToolBar("新增遥控")

        // The room stored here is read again on every click, where it fills positionId and typeId.
        mPresenter.roomApartmentModel = SmartHomeActivity.selectedRoom
        mPresenter.getContactData()
    }

    override fun showContentView() {
        // Pure scroll mode keeps the refresh layout's bounce but turns off pull-to-refresh and
        // load-more.
        findViewById<SmartRefreshLayout>(R.id.commonRefreshLayout).setEnablePureScrollMode(true)
    }

    override fun showDevicesView(devices: List<BaseDeviceBean>) {
        // The layout manager and adapter are replaced on each call, so a second call swaps in the
        // new list and its own click handler.
        findViewById<RecyclerView>(R.id.commonRecyclerView).layoutManager = LinearLayoutManager(thisContext())
        val remoteDeviceAdapter = RemoteDeviceAdapter(devices)
        findViewById<RecyclerView>(R.id.commonRecyclerView).adapter = remoteDeviceAdapter

        remoteDeviceAdapter.setOnItemClickListener { _, _, position ->
            val addDeviceBean = AddSmartDeviceBean()
            // positionId gets the room's roomId while roomId gets the current house id; a null
            // room leaves positionId and typeId null, but a missing house id throws at the !!.
            addDeviceBean.positionId = mPresenter.roomApartmentModel?.roomId
            addDeviceBean.roomId = AndroidApplication.getLoginModel().curHouseModel.id!!
            addDeviceBean.typeId = mPresenter.roomApartmentModel?.typeId
            // Type "1" fills deviceLight, "2" deviceCurtain and "3" deviceAir; a bean of another
            // class under that code throws ClassCastException, and any other code leaves all three
            // null while deviceType is still copied.
            if (devices[position].deviceType == "1") {
                addDeviceBean.deviceLight = devices[position] as DeviceLightBean
            } else if (devices[position].deviceType == "2") {
                addDeviceBean.deviceCurtain = devices[position] as DeviceCurtainBean
            } else if (devices[position].deviceType == "3") {
                addDeviceBean.deviceAir = devices[position] as DeviceAirBean
            }
            addDeviceBean.deviceType = devices[position].deviceType

            mPresenter.requestAddDevice(addDeviceBean)
        }
    }
}
