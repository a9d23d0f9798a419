/*
 * Shows every room from HomeAutomationModelMapper.sAllRoomRoomModel as a vertical list with an
 * add-room image footer, and routes taps to room-level actions. initEventAndData sets the title
 * and hands loading to the presenter. showContentView, a SmartAllContract.View method, builds the
 * list and wires the listeners. The chosen room is kept in two places: the presenter's
 * roomApartmentModel and the static selectedRoom, which the settings screen opened from here can
 * read.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ConvertUtils
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.mapper.HomeAutomationModelMapper
import com.zaltarix.model.smart.RoomApartmentModel
import com.zaltarix.presenter.SmartAllPresenter
import com.zaltarix.presenter.contract.SmartAllContract
import com.zaltarix.ui.activity.infraredControl.iyk.SmartRoomSettingActivity
import com.zaltarix.ui.adapter.SmartRoomAdapter
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.common_layout_toolbar_tran_and_recyclerview.*

class SmartAllActivity : BaseActivity<SmartAllPresenter>(), SmartAllContract.View {
    override fun showContentView() {

        // The list is a snapshot of the mapper's rooms, so pull-to-refresh and load-more are
        // turned off.
        commonRefreshLayout.isEnableRefresh = false
        commonRefreshLayout.isEnableLoadMore = false

        smartDeviceAdapter = SmartRoomAdapter(HomeAutomationModelMapper.sAllRoomRoomModel)
        commonRecyclerView.layoutManager = LinearLayoutManager(this)
        commonRecyclerView.adapter = smartDeviceAdapter
        // getOrNull leaves the presenter's room null when there are no rooms instead of throwing;
        // with three rooms it gets the first.
        mPresenter.roomApartmentModel = HomeAutomationModelMapper.sAllRoomRoomModel.getOrNull(0)


        //添加footView
        val view = ImageView(this@SmartAllActivity).also {
            it.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams
                    .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setPadding(ConvertUtils.dp2px(10f), ConvertUtils.dp2px(10f),
                ConvertUtils.dp2px(10f), ConvertUtils.dp2px(10f))
            it.setImageResource(R.mipmap.btn_add_smarthome)
        }
        // The footer image follows the rooms and opens room settings with ROOM_TYPE 1.
        smartDeviceAdapter?.addFooterView(view, -1, LinearLayout.VERTICAL)
        view.setOnClickListener(View.OnClickListener {
            val bundle = Bundle()
            bundle.putInt("ROOM_TYPE", 1)
            // selectedRoom is cleared here so the settings screen gets no existing room, unlike
            // the ivSetting path below, which sets one.
            selectedRoom = null
            navigator.navigateTo(this@SmartAllActivity, SmartRoomSettingActivity::class
                .java, bundle)
        })

        // A tap on a room body only stores its index in the static SmartHomeActivity.cardPosition
        // before closing, so that field is what carries the choice out of this screen.
        smartDeviceAdapter?.setOnItemClickListener { _, _, position ->
            //点击具体某一个房间。
            SmartHomeActivity.cardPosition = position
            finish()

        }

        //子控件点击事件。
        smartDeviceAdapter?.setOnItemChildClickListener { adapter, view, position ->
            selectedRoom = adapter.data[position] as RoomApartmentModel?
            mPresenter.roomApartmentModel =selectedRoom
            when (view.id) {
                R.id.closeLightsCL -> {
                    // The close and open light buttons differ only in the string passed: "0" for
                    // close, "1" for open.
                    mPresenter.requestCloseAllDevice("0")
                }
                R.id.openLightsCL -> {
                    mPresenter.requestCloseAllDevice("1")
                }
                R.id.ivSetting -> {
                    val bundle = Bundle()
                    bundle.putInt("ROOM_TYPE", 1)

                    // This cast is non-null, so a null entry at this position throws instead of
                    // navigating.
                    selectedRoom = adapter.data[position] as RoomApartmentModel
                    navigator.navigateTo(this@SmartAllActivity, SmartRoomSettingActivity::class
                        .java, bundle)
                }
            }

        }


    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause below so Umeng analytics can time this page's session.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }



    override fun thisContext(): Activity {
        return this
    }

    private var smartDeviceAdapter: SmartRoomAdapter? = null


    companion object {

        /**
         * Static, so it outlives this activity; it stays set until a child click overwrites it or
         * the footer clears it.
         */
        var selectedRoom: RoomApartmentModel? = null
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.common_layout_toolbar_tran_and_recyclerview
    }

    override fun initEventAndData() {
        setSimulateToolBar("智能家居")
        // Only loading starts here; the list itself is built in showContentView.
        mPresenter.getContactData()
    }


}
