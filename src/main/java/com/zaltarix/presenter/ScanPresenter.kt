/*
 * Handles the actions that follow a scan. It can open a door or add a detector, and both post to
 * the server using IDs from the global login model.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.ScanContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil

import javax.inject.Inject

class ScanPresenter @Inject constructor(
        private val retrofitHelper: RetrofitHelper
):RxPresenter<ScanContract.View>(),
        ScanContract.Presenter{
    /**
     * Starts as an empty string and is read only by requestAddHaoEnDetector; requestOpenDoor's
     * parameter of the same name shadows this field.
     */
    var deviceId: String? = ""

    override fun getContactData() {
        mView.showContentView()
    }

    fun requestOpenDoor(typeCode: String, deviceId: String) {
        // The user id comes from the global login model, and the screen finishes on any emitted
        // response whatever its status.
        val userId = AndroidApplication.getLoginModel().userId!!
        val subscription = retrofitHelper.requestOpenDoor(typeCode,deviceId,userId)
                .compose<HJLHttpResponse<String>>(RxUtil.rxSchedulerHelper())
                .doOnNext { t ->
                    mView.thisContext().finish()
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    fun requestAddHaoEnDetector (barcode:String?) {
        // A null barcode or deviceId shows a toast and stops, but the default empty deviceId
        // passes this check.
        if (barcode == null || deviceId == null) {
            ToastUtils.showShort("扫码不正确")
            return
        }
        // The detector is added to the current house's id, and the server message is shown
        // whatever the response status.
        val proRoomId =AndroidApplication.getLoginModel().curHouseModel.id!!
        val subscription = retrofitHelper.requestHaoEnAddDetector(barcode, deviceId!!,proRoomId )
                .compose<HJLHttpResponse<String>>(RxUtil.rxSchedulerHelper())
                .doOnNext { t ->
                    ToastUtils.showShort(t.msg)
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }
}
