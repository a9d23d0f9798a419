/*
 * Handles a device-detail screen whose deviceModel and roomApartmentModel fields are set from
 * outside before use. getContactData only shows the content view, and requestDeleteDevice sends a
 * delete request built from deviceModel. On each response it shows a toast, raises the
 * SmartHomeActivity refresh flag and closes the screen. The subscription is registered through
 * addDisposable.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.model.smart.ForwardDeviceModel
import com.zaltarix.model.smart.RoomApartmentModel
import com.zaltarix.presenter.contract.SmartForwardContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.ui.activity.SmartHomeActivity
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

class SmartForwardPresenter @Inject constructor(
        private val retrofitHelper: RetrofitHelper) : RxPresenter<SmartForwardContract.View>(),
        SmartForwardContract.Presenter {

    var deviceModel: ForwardDeviceModel? = null
    var roomApartmentModel: RoomApartmentModel? = null

    override fun getContactData() {
        mView.showContentView()
    }

    fun requestDeleteDevice() {
        val map = HashMap<String, String>()
        // deviceModel must already hold a non-null deviceId and deviceType, otherwise the !!
        // throws NullPointerException before any request is sent.
        map["id"] = deviceModel?.deviceId!!
        map["deviceType"] = deviceModel?.deviceType!!
        retrofitHelper.requestDeleteDevice(map)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { response: HJLHttpResponse<String> ->
                    ToastUtils.showShort(response.msg)
                    // This runs for every emitted response and does not check the response's
                    // result, so the flag is raised and the screen closes whenever the server
                    // answers.
                    SmartHomeActivity.isNeedRefresh = true
                    mView.thisContext().finish()
                }
                .subscribeWith(NetDisposable())
                .also { addDisposable(it) }
    }
}
