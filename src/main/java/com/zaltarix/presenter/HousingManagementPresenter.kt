/*
 * Loads the room list for the logged-in proprietor. Once getContactData has shown the content
 * view, the list's rows go to the view.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.HousingManagementContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil

import javax.inject.Inject

class HousingManagementPresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<HousingManagementContract.View>()
        , HousingManagementContract.Presenter {

    override fun getContactData() {
        mView.showContentView()
        requestRoomList()
    }

    private fun requestRoomList(){
        // With no proprietor or no proprietorId the method returns early, so no request is sent
        // and the view keeps what it already shows.
        if(ObjectUtils.isEmpty(AndroidApplication.getLoginModel().proprietor) || ObjectUtils.isEmpty(AndroidApplication.getLoginModel().proprietor!!.proprietorId)){
            return
        }
        val subscription = retrofitHelper.requestRoomList(AndroidApplication.getLoginModel().proprietor!!.proprietorId!!,
                0,200,true)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    val data = it.data
                    // Null data passes null rows to the view, so showRoomListView must accept
                    // null.
                    mView.showRoomListView(data?.rows)
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }
}
