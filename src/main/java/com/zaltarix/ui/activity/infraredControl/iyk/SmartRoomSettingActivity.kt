/*
 * Shows and edits one room's settings: its name, its icon and the list of devices managed under
 * it. initEventAndData picks the room by the ROOM_TYPE extra, hands it to the presenter, copies it
 * into the companion and asks the presenter for device data, which returns through
 * showManagementDeviceView. Rename and icon choices happen on other screens and come back through
 * onActivityResult, which writes them into the presenter's room model. Saving passes the shown
 * name to the presenter. Companion fields hold state that outlives this instance, and onResume
 * checks isNeedFinish each time.
 */
package com.zaltarix.ui.activity.infraredControl.iyk

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zaltarix.R
import com.zaltarix.app.RequestCodeCons
import com.zaltarix.base.BaseActivity
import com.zaltarix.model.smart.BaseDeviceModel
import com.zaltarix.model.smart.RoomApartmentModel
import com.zaltarix.presenter.SmartRoomSettingPresenter
import com.zaltarix.presenter.contract.SmartRoomSettingContract
import com.zaltarix.ui.activity.IconLibraryActivity
import com.zaltarix.ui.activity.SmartAllActivity
import com.zaltarix.ui.activity.SmartHomeActivity
import com.zaltarix.ui.activity.security.RenameActivity
import com.zaltarix.ui.adapter.ManagerDeviceAdapter
import com.zaltarix.utils.SystemUtil
import kotlinx.android.synthetic.main.activity_room_name.*

/**
 * 设置设备房间名称的activity
 * */
class SmartRoomSettingActivity : BaseActivity<SmartRoomSettingPresenter>(), SmartRoomSettingContract.View {

    override fun thisContext(): Activity {
        return this
    }

    override fun getLayout(): Int = R.layout.activity_room_name

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initEventAndData() {
        // A ROOM_TYPE of 0, or no extra at all, takes the room selected on SmartHomeActivity; any
        // other value takes the one from SmartAllActivity. Either may be null, and the rest of the
        // screen handles that.
        mPresenter.roomApartmentModel = if (intent.getIntExtra(ROOM_TYPE, 0) == 0) {
            SmartHomeActivity.selectedRoom
        } else {
            SmartAllActivity.selectedRoom
        }

        // Keeps the chosen room in the companion, where it outlives this activity instance.
        selectedRoomApartmentModel = mPresenter.roomApartmentModel

        mPresenter.getContactData()
    }

    override fun showContentView() {
        setSimulateToolBar("房间设置")

        toolbarRightTextView.visibility = View.VISIBLE

        toolbarRightTextView.text = "保存"

        // With no room, the name field starts empty.
        settingRoomName.text = mPresenter.roomApartmentModel?.roomName ?: ""

        /**
         * 保存新房间
         * */
        toolbarRightTextView.setOnClickListener {
            // Sends whatever the name view shows, so a name returned from RenameActivity is saved
            // only when this is tapped.
            mPresenter.requestAddRoom(settingRoomName.text.toString())
        }

        setRoomNameLayout.setOnClickListener {

            // A houseId of "0" marks a system room: its name and icon cannot be changed, and it
            // gets no delete button.
            if (mPresenter.roomApartmentModel?.houseId == "0") {
                ToastUtils.showShort("系统房间不能修改~")
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putString("go.home.EXTRA_DEVICE_RENAME", settingRoomName.text.toString())
            navigator.navigateTo(this, RenameActivity::class.java, bundle,
                    RequestCodeCons.REQUEST_CODE_ROOM_RENAME)
        }

        // The delete button appears only when a room exists and it is not a system room. Otherwise
        // it is hidden and has no click listener.
        if (mPresenter.roomApartmentModel != null) {

            //系统房间不可删除
            if (mPresenter.roomApartmentModel?.houseId != "0") {
                deleteThisRoom.visibility = View.VISIBLE

                deleteThisRoom.setOnClickListener {
                    mPresenter.requestDeletePosition()
                }
            } else {
                deleteThisRoom.visibility = View.GONE
            }
        } else {
            deleteThisRoom.visibility = View.GONE
        }

        //设置房间ICON
        roomIcon.setOnClickListener {
            //系统房间不可修改
            if (mPresenter.roomApartmentModel?.houseId == "0") {
                ToastUtils.showShort("系统房间不能修改~")
                return@setOnClickListener
            }
            val bundle = Bundle()
            bundle.putString(IconLibraryActivity.ICON_LIBRARY_TYPE, IconLibraryActivity.TYPE_POSITION)
            navigator.navigateTo(this, IconLibraryActivity::class.java, bundle,
                    RequestCodeCons.REQUEST_CODE_ROOM_ICON)
        }

        // Without a room, the icon view keeps whatever the layout gives it.
        if (mPresenter.roomApartmentModel != null) {
            Glide.with(this)
                    .load(SystemUtil.getImageUri(mPresenter.roomApartmentModel!!.roomImageUri))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(roomIcon)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // A child screen that returns no intent is ignored for both request codes, whatever its
        // result code.
        if (data == null) {
            return
        }
        when (requestCode) {

            RequestCodeCons.REQUEST_CODE_ROOM_RENAME -> {
                // Only result code 1 applies the new name; the name goes to both the view and the
                // room model.
                if (resultCode == 1) {
                    settingRoomName.text = data.getStringExtra("go.home.EXTRA_RENAME")

                    if (ObjectUtils.isNotEmpty(mPresenter.roomApartmentModel)) {
                        mPresenter.roomApartmentModel?.roomName = data.getStringExtra("go.home.EXTRA_RENAME")
                    }
                }
            }


            /**
             * 更换图标的回调
             * */
            RequestCodeCons.REQUEST_CODE_ROOM_ICON -> {
                if (resultCode == 1) {
                    // The plain icon and the selected icon are written to the presenter fields
                    // and, when a room exists, to the room model. The view then shows the plain
                    // icon from mPresenter.imgUrl.
                    mPresenter.imgUrl = (data.getStringExtra("go.home.EXTRA_ROOM_ICON"))
                    mPresenter.imgUrlSelected = data.getStringExtra("go.home.EXTRA_ROOM_ICON_SELECTED")

                    if (ObjectUtils.isNotEmpty(mPresenter.roomApartmentModel)) {
                        mPresenter.roomApartmentModel?.roomImageUri = data.getStringExtra("go.home.EXTRA_ROOM_ICON")
                        mPresenter.roomApartmentModel?.roomImageUriSelected = data.getStringExtra("go.home.EXTRA_ROOM_ICON_SELECTED")
                    }

                    Glide.with(this)
                            .load(SystemUtil.getImageUri(mPresenter.imgUrl))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(roomIcon)
                }
            }

            else -> {
            }
        }
    }

    override fun showManagementDeviceView(ifrfDevices: MutableList<BaseDeviceModel>) {
        // A null or empty list returns early and leaves the device section as the layout defines
        // it.
        if (ObjectUtils.isEmpty(ifrfDevices)) {
            return
        }
        managementDeviceLayout.visibility = View.VISIBLE
        managementDeviceRecyclerView.layoutManager = LinearLayoutManager(this@SmartRoomSettingActivity, RecyclerView.VERTICAL, false)
        adapter = ManagerDeviceAdapter(ifrfDevices)
        managementDeviceRecyclerView.adapter = adapter
        adapter?.setOnItemClickListener { _, _, position ->
            selectedDeviceModel = ifrfDevices[position]
            navigator.navigateTo(this@SmartRoomSettingActivity, SmartDeviceSettingActivity::class.java)
        }
    }

    var adapter: ManagerDeviceAdapter? = null

    override fun onResume() {
        super.onResume()
        // Another screen can set this flag so that this one closes when it comes back to the
        // front. The flag is cleared before finish(), so it cannot also close a later instance.
        if (isNeedFinish) {
            isNeedFinish = false
            finish()
        }
    }

    companion object {
        /**
         * These fields live for the whole process and are shared by every instance of this
         * activity.
         */
        var isNeedFinish: Boolean = false
        var selectedDeviceModel: BaseDeviceModel? = null
        var selectedRoomApartmentModel: RoomApartmentModel? = null
        const val ROOM_TYPE = "ROOM_TYPE"
    }
}
