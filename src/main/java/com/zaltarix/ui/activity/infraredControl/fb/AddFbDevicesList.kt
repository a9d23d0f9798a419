/*
 * Shows a fixed list of three device categories in a RecyclerView and opens AddFbDevicesDetailList
 * when a row is tapped. getDevicesList builds the rows with local icons, the adapter receives them
 * before it is attached, and the click handler reads the tapped row back from adapter.list by
 * position. Only the row's title travels to the next screen, in a Bundle under the key "title".
 */
package com.zaltarix.ui.activity.infraredControl.fb

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.zaltarix.R
import com.zaltarix.base.SimpleActivity
import com.zaltarix.wusy.base.BaseRecyclerAdapter

/**
 * fb设备的列表
 */
class AddFbDevicesList : SimpleActivity() {
    /**
     * Set in initEventAndData before the click listener can fire, because the listener reads
     * adapter.list through this property.
     */
    lateinit var adapter: FbListAdapter


    override fun getLayout(): Int = R.layout.activity_add_fb_devices_list


    override fun initEventAndData() {
        setSimulateToolBar("Zigbee产品系列")

        //fb的列表
        findViewById<RecyclerView>(R.id.recycler).layoutManager = LinearLayoutManager(this)
        adapter = FbListAdapter(this)
        adapter.list = getDevicesList()
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        adapter.setOnRecyclerItemClickLitener(object : BaseRecyclerAdapter.onRecyclerItemClickLitener {
            override fun onRecyclerItemClick(view: RecyclerView.ViewHolder?, position: Int) {
                //跳转到列表详情
                val bundle = Bundle()
                // The title string is the only thing the detail screen receives, so it identifies
                // the category there.
                bundle.putString("title", adapter.list[position].title)//的到点击的标题
                navigator.navigateTo(this@AddFbDevicesList, AddFbDevicesDetailList::class.java, bundle)
            }

            // Long presses do nothing.
            override fun onRecyclerItemLongClick(view: RecyclerView.ViewHolder?, position: Int) {
            }

        })
    }

    //得到list
    private fun getDevicesList(): ArrayList<FbDevicesListBean> {
        val list = ArrayList<FbDevicesListBean>()
        // All three rows pass isCanGo true, so FbListAdapter shows the right arrow on each. They
        // leave imgUrl empty, so the adapter uses the icon resource.
        list.add(FbDevicesListBean(R.mipmap.icon_equipment_light, "灯光", true))
        list.add(FbDevicesListBean(R.mipmap.icon_equipment_curtain, "窗帘", true))
        list.add(FbDevicesListBean(R.mipmap.icon_equipment_conditioner, "空调", true))
        return list
    }
}
