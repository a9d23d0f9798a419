/*
 * Supports the room settings screen. It filters the held room's devices into a management list,
 * deletes the room, and saves a new or edited room. State lives in the public fields
 * roomApartmentModel, imgUrl and imgUrlSelected, which callers set before calling the methods that
 * read them. Both network calls toast the server's message and raise
 * SmartHomeActivity.isNeedRefresh when a response arrives; on error neither does.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.smart.PositionBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.data.repository.HomeAutomationDataRepository
import com.zaltarix.model.smart.BaseDeviceModel
import com.zaltarix.model.smart.RoomApartmentModel
import com.zaltarix.presenter.contract.SmartRoomSettingContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.ui.activity.SmartHomeActivity
import com.zaltarix.utils.RxUtil

import javax.inject.Inject

class SmartRoomSettingPresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper, private val homeAutomationDataRepository: HomeAutomationDataRepository) : RxPresenter<SmartRoomSettingContract.View>(), SmartRoomSettingContract.Presenter {

    var roomApartmentModel: RoomApartmentModel? = null
    var imgUrl: String? = null
    var imgUrlSelected: String? = null

    // Holds the room's devices whose houseId is not "0". It is rebuilt by each
    // controlIFRFDeviceModel call.
    var ifdfDevices: MutableList<BaseDeviceModel>? = null


    override fun getContactData() {
        mView.showContentView()

        controlIFRFDeviceModel()

    }

    fun controlIFRFDeviceModel() {
        // A fresh list is made on every call, so repeated calls never pile up duplicates. Because
        // it is assigned before the empty checks, a missing room or device list leaves an empty
        // list and no view update.
        ifdfDevices = ArrayList()
        if (ObjectUtils.isEmpty(roomApartmentModel)) return
        if (ObjectUtils.isEmpty(roomApartmentModel!!.allDeviceModels)) return
        // Example: devices with houseId "0", "5" and "7" give a list of two, which is then handed
        // to the view.
        roomApartmentModel!!.allDeviceModels!!.forEach { deviceModel ->

            if (deviceModel.houseId != "0")
                ifdfDevices!!.add(deviceModel)
        }

        mView.showManagementDeviceView(ifdfDevices!!)
    }


    fun requestDeletePosition() {
        // Returns when there is no room or its roomId is null or empty, which keeps the !! on the
        // next lines from throwing.
        if (roomApartmentModel?.roomId.isNullOrEmpty()) return
        val data = HashMap<String, String>()
        data.put("id", roomApartmentModel?.roomId!!)
        data.put("status", "9")
        val subscription = retrofitHelper
                .requestDeletePosition(data)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { response ->
                    ToastUtils.showShort(response.msg)
                    // Set only inside doOnNext, so a failed request leaves the flag untouched.
                    SmartHomeActivity.isNeedRefresh = true
                }
                .subscribeWith(NetDisposable())

        addDisposable(subscription)

    }

    fun requestAddRoom(name:String){
        // A new room (no roomApartmentModel) is filed under the current house's id and typeId; a
        // room that exists is updated under its own id.
        val pos = PositionBean()
        // Stays null when no room is held.
        pos.id = roomApartmentModel?.roomId
        pos.positionName = name
        // A newly picked image wins; otherwise the room's current image is kept, and both end up
        // null for a new room with no picked image.
        pos.imgUrl = imgUrl ?: roomApartmentModel?.roomImageUri
        pos.imgUrlSelect = imgUrlSelected ?: roomApartmentModel?.roomImageUriSelected
        pos.roomId = AndroidApplication.getLoginModel().curHouseModel.id
        pos.typeId = AndroidApplication.getLoginModel().curHouseModel.typeId
        val subscription = retrofitHelper
                .requestAddRoom(pos)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { response ->
                    ToastUtils.showShort(response.msg)
                    SmartHomeActivity.isNeedRefresh = true
                    // The screen closes only after a response arrives; on error it stays open.
                    mView.thisContext().finish()
                }
                .subscribeWith(NetDisposable())

        addDisposable(subscription)
    }


}
