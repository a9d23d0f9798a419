/*
 * Drives a step-by-step house picker: the location list, a community by name, buildings by
 * community id, units by building id and floors by unit id. It then validates the picked room for
 * a phone number and, when needed, reminds the owner. Most requests follow one chain: show a
 * loading view, compose with RxUtil, push data to the view, hide the loading view on error or
 * completion, and register the disposable with the presenter. The phoneNumber and roomId fields
 * carry state from requestValidateHouse into later calls.
 */
package com.zaltarix.presenter

import android.text.TextUtils

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.login.RoomListBean
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.ChooseLocationHouseContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import com.orhanobut.logger.Logger

import javax.inject.Inject

class ChooseLocationHousePresenter @Inject constructor(private val retrofitHelper: RetrofitHelper): RxPresenter<ChooseLocationHouseContract.View>(),
        ChooseLocationHouseContract.Presenter {
    override fun getContactData() {
        mView.showContentView()
    }

    /**
     * Optional number sent by requestValidateHouse. When it is null or empty, the first call fills
     * it from the login model and it is kept afterwards.
     */
    var phoneNumber: String? = null
    /**
     * Set only in requestValidateHouse's "-3" branch and read by requestRemindProprietor, so that
     * call should follow such a validation.
     */
    var roomId : String = ""

    fun requestGetLocation() {
        mView.showLoadingView(mView.thisContext(), null, true)
        addDisposable(retrofitHelper.requestGetLocationByCommunity()
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext({
                    // Only the data field is checked here, not the status as in the other
                    // requests.
                    if (it.data != null)
                        mView.initOtherCities(it.data!!)
                })
                .doOnError {
                    mView.hideLoadingView()
                }
                .doOnComplete {
                    mView.hideLoadingView()
                }
                .subscribeWith(NetDisposable()))
    }

    fun  requestGetCommunity(vName : String){
        mView.showLoadingView(mView.thisContext(), null, true)
        // A non-success status leaves the view unchanged apart from hiding the loading view.
        addDisposable(retrofitHelper.requestGetCommunity(vName)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { communityDataBean ->
                    if (HJLNetConstants.isSuccess(communityDataBean.status)) {
                        mView.showPlotView(communityDataBean.data)
                    }
                }
                .doOnError {
                    mView.hideLoadingView()
                }
                .doOnComplete {
                    mView.hideLoadingView()
                }
                .subscribeWith(NetDisposable()))
    }

    fun  requestGetBuilding(comId:String){
        mView.showLoadingView(mView.thisContext(), null, true)
        addDisposable(
            retrofitHelper.requestGetBuilding(comId)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext({
                    if (HJLNetConstants.isSuccess(it.status)) {
                        mView.showBuildingView(it.data)
                    }
                })
                .doOnError {
                    mView.hideLoadingView()
                }
                .doOnComplete {
                    mView.hideLoadingView()
                }
                .subscribeWith(NetDisposable())
        )
    }

    fun requestGetFloor(unitId: String){
        mView.showLoadingView(mView.thisContext(), null, true)
        addDisposable(
            retrofitHelper.requestGetFloor(unitId)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext({
                    // Collect the rooms of all floors into one list
                    val roomLists = ArrayList<RoomListBean>()
                    if (null != it.data) {
                        for (floorDataBean in it.data!!) {
                            // Floors whose roomList is null or empty are skipped; for example,
                            // floors [r1, r2], [], [r3] give [r1, r2, r3].
                            if (ObjectUtils.isNotEmpty(floorDataBean.roomList)) {
                                roomLists.addAll(floorDataBean.roomList!!)
                            }
                        }
                    }
                    // Called even when data is null or no floor has rooms, so the view then gets
                    // an empty list; the status is not checked.
                    mView.showFloorView(roomLists)
                })
                .doOnError {
                    mView.hideLoadingView()
                }
                .doOnComplete {
                    mView.hideLoadingView()
                }
                .subscribeWith(NetDisposable())
        )
    }

    fun  requestGetUnit(buildingId:String){
        mView.showLoadingView(mView.thisContext(), null, true)
        addDisposable(
            retrofitHelper.requestGetUnit(buildingId)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext({
                    if (HJLNetConstants.isSuccess(it.status)) {
                        mView.showUnitView(it.data)
                    }
                })
                .doOnError {
                    mView.hideLoadingView()
                }
                .doOnComplete {
                    mView.hideLoadingView()
                }
                .subscribeWith(NetDisposable())
        )
    }

    fun requestValidateHouse(roomId : String){

        // A null or empty phoneNumber falls back to the login model's number; if that is null too,
        // the !! below throws.
        if (TextUtils.isEmpty(phoneNumber)) {
            phoneNumber = AndroidApplication.getLoginModel().phoneNumber
        }

        addDisposable(
            retrofitHelper.requestValidateHouse(phoneNumber!!,roomId)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext({
                    // The branches compare the data string with fixed codes. "-1" and "-2" finish
                    // with a toast only when the login model is in add-house mode. Any other data,
                    // including those codes outside that mode, goes to nextToLoginAuto.
                    if (HJLNetConstants.isSuccess(it.status)) {
                        Logger.e("验证成功")
                        if(it.data == "-3"){
                            // Qualified because the parameter roomId shadows the field; the stored
                            // value is what requestRemindProprietor sends later.
                            this@ChooseLocationHousePresenter.roomId = roomId
                            mView.showCheckHouseView()
                            // Outside add-house mode, the cached login model is cleared after the
                            // check view is shown.
                            if(!AndroidApplication.getLoginModel().isAddHouse) {
                                AndroidApplication.clearLoginModel()
                            }else{
                                ToastUtils.showShort("增加房屋,等待业主审核.")
                            }
                        }else if(it.data == "-1" && AndroidApplication.getLoginModel().isAddHouse){
                            ToastUtils.showShort("业主增加房屋成功")
                            mView.finishView()
                        }else if(it.data == "-2" && AndroidApplication.getLoginModel().isAddHouse){
                            ToastUtils.showShort("家人增加房屋成功")
                            mView.finishView()
                        }else{
                            mView.nextToLoginAuto()
                            mView.finishView()
                        }
                    } else {
                        ToastUtils.showShort(it.msg)
                    }
                })
                .doOnError {
                    mView.hideLoadingView()
                }
                .doOnComplete {
                    mView.hideLoadingView()
                }
                .subscribeWith(NetDisposable())
        )
    }

    /**
     * Sends the roomId saved by requestValidateHouse. On success it toasts, finishes the current
     * view and then opens login, in that order.
     */
    fun requestRemindProprietor(){
        addDisposable(
            retrofitHelper.requestRemindProprietor(roomId)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext({
                    if (HJLNetConstants.isSuccess(it.status)) {
                        ToastUtils.showShort("提醒成功")
                        mView.finishView()
                        mView.nextToLogin()
                    }
                })
                .doOnError {
                    mView.hideLoadingView()
                }
                .doOnComplete {
                    mView.hideLoadingView()
                }
                .subscribeWith(NetDisposable())
        )
    }

}
