/*
 * Loads the message-centre summary. getContactData shows the content first, then
 * requestMsgNotReadCount reads the user, community, room, proprietor and user-type ids from the
 * login model and sends one request. A successful reply with data fills four newest-message texts
 * and four unread counts in the view. The refresh ends as failed when an id is missing or the
 * request errors, and as succeeded on completion. The subscription is kept with RxPresenter's
 * addDisposable.
 */
package com.zaltarix.presenter

import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.message.MessageNotReadDataBean
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.MsgContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

/**
 * 消息中心：各类消息的最新一条和未读数
 */
class MsgPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<MsgContract.View>(), MsgContract.Presenter {

    override fun getContactData() {
        mView.showContentView()
        requestMsgNotReadCount()
    }

    fun requestMsgNotReadCount() {
        val loginModel = AndroidApplication.getLoginModel()
        val userId = loginModel.userId
        val comId = loginModel.curHouseModel.comId
        val roomId = loginModel.curHouseModel.id
        val proId = loginModel.proprietor?.proprietorId
        val userType = loginModel.userType
        // Without a current house and proprietor there is nothing to count.
        if (userId == null || comId == null || roomId == null || proId == null || userType == null) {
            mView.finishRefresh(false)
            return
        }
        val subscription = retrofitHelper.requestMsgNotReadCount(userId, comId, roomId, proId, userType)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    val data = it.data
                    // A reply whose status fails the check, or that has no data, updates nothing,
                    // yet the refresh still ends as succeeded on completion.
                    if (HJLNetConstants.isSuccess(it.status) && data != null) {
                        val alarm = data.alarmMsg
                        // Uses the detector name, else the device name, else nothing, then the
                        // alarm type name. For example, no detector, device "Gate" and type "Open"
                        // give "GateOpen".
                        val alarmMsg = if (alarm == null) "暂无报警消息" else
                            "${alarm.detectorName ?: alarm.deviceName ?: ""}${alarm.alarmTypeName ?: ""}"
                        mView.showNewestMessageView(data.systemMsg, alarmMsg, data.logisticsMsg, data.propertyMsg)
                        mView.showRedDotView(data.systemCount, data.alarmCount, data.logisticsCount, data.propertyCount)
                    }
                }
                .doOnError {
                    mView.finishRefresh(false)
                }
                .doOnComplete {
                    // In Rx, error and completion are exclusive end events, so each request ends
                    // the refresh once.
                    mView.finishRefresh(true)
                }
                .subscribeWith(NetDisposable<HJLHttpResponse<MessageNotReadDataBean>>())
        addDisposable(subscription)
    }
}
