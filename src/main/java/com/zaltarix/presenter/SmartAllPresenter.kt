/*
 * Sends a switch-all-devices command for one room. The caller must first assign
 * roomApartmentModel. requestCloseAllDevice then combines its roomId with the current house's id
 * and deviceMac from the login model, and shows the server's message in a toast.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.model.smart.RoomApartmentModel
import com.zaltarix.presenter.contract.SmartAllContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

class SmartAllPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<SmartAllContract.View>(), SmartAllContract.Presenter {

    /**
     * Stays null until the caller assigns it, and while it is null the request is skipped.
     */
    var roomApartmentModel : RoomApartmentModel? = null

    override fun getContactData() {
        mView.showContentView()
    }

    fun requestCloseAllDevice(closeOrOpen : String){
        // The request is sent only when the room model, house id and MAC are all non-null;
        // otherwise the call does nothing. roomId itself is still forced with !! and throws if
        // null.
        if (roomApartmentModel != null && AndroidApplication.getLoginModel().curHouseModel.id != null
                && AndroidApplication.getLoginModel().curHouseModel.deviceMac != null){
            val subscription = retrofitHelper.requestCloseAllDevice(roomApartmentModel?.roomId!!,AndroidApplication.getLoginModel().curHouseModel.id!!
            , AndroidApplication.getLoginModel().curHouseModel.deviceMac!!,closeOrOpen)
                    .compose(RxUtil.rxSchedulerHelper())
                    .doOnNext {
                        // The server's msg is shown whatever the response status is.
                        ToastUtils.showShort("全关设备${it.msg}")
                    }.subscribeWith(NetDisposable())

            addDisposable(subscription)
        }
    }

}
