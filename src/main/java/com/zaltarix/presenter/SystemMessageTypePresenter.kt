/*
 * Loads the system-message summary. getContactData shows the content and calls
 * requestSystemMsgNotReadCount, which takes five ids from the login model and sends one request.
 * On a successful reply with data, the view gets the newest system and community notice titles, a
 * family-application sentence and three unread counts. The refresh ends as failed when an id is
 * missing or the request errors, and as succeeded on completion.
 */
package com.zaltarix.presenter

import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.message.SystemTypeDataBean
import com.zaltarix.data.net.http.HJLNetConstants
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.SystemMessageTypeContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

/**
 * 系统消息分类：系统公告、社区公告、家庭成员申请的最新一条和未读数
 */
class SystemMessageTypePresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<SystemMessageTypeContract.View>(), SystemMessageTypeContract.Presenter {

    override fun getContactData() {
        mView.showContentView()
        requestSystemMsgNotReadCount()
    }

    fun requestSystemMsgNotReadCount() {
        val loginModel = AndroidApplication.getLoginModel()
        val userId = loginModel.userId
        val comId = loginModel.curHouseModel.comId
        val roomId = loginModel.curHouseModel.id
        val proId = loginModel.proprietor?.proprietorId
        val userType = loginModel.userType
        // Any missing id, for example a login without a proprietor, ends the refresh as failed and
        // sends no request.
        if (userId == null || comId == null || roomId == null || proId == null || userType == null) {
            mView.finishRefresh(false)
            return
        }
        val subscription = retrofitHelper.requestSystemMsgNotReadCount(userId, comId, roomId, proId, userType)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    val data = it.data
                    if (HJLNetConstants.isSuccess(it.status) && data != null) {
                        // The safe-call chain stops at the first null, so a reply without an
                        // application leaves applyMsg null and passes null to the view.
                        val applicant = data.applyForFamilyMsg?.msg?.proprietorFamily
                        val applyMsg = if (applicant == null) null else
                            "${applicant.userName ?: applicant.phoneNumber ?: ""}申请加入您的家庭"
                        // A missing notice passes a null title rather than a placeholder.
                        mView.showNewestMessageView(data.systemNoticeMsg?.title, data.communityNoticeMsg?.title, applyMsg)
                        mView.showRedDotView(data.systemNoticeCount, data.communityNoticeCount, data.applyForFamilyCount)
                    }
                }
                .doOnError {
                    mView.finishRefresh(false)
                }
                .doOnComplete {
                    // Error and completion exclude each other, so finishRefresh runs once per
                    // request.
                    mView.finishRefresh(true)
                }
                .subscribeWith(NetDisposable<HJLHttpResponse<SystemTypeDataBean>>())
        addDisposable(subscription)
    }
}
