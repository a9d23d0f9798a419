/*
 * Loads the parking audit messages of the logged-in owner in the current community, page by page.
 * requestGetParkingAuditInfo always restarts from page 0 and records the server's totalNum.
 * requestGetParkingAuditInfoMore walks forward from there until the index reaches that count. Both
 * need a user id, a community id, a proprietor and a proprietor id, and they skip the request
 * without notice when any of these is missing.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.ParkingMessageContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil

import javax.inject.Inject

class ParkingMessagePresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<ParkingMessageContract.View>(), ParkingMessageContract.Presenter {

    // Zero-based page index. totalPage starts at 1, so a load-more before any successful refresh
    // stops at once.
    private var pageStart = 0
    private var totalPage = 1

    override fun getContactData() {
        mView.showContentView()
    }

    fun resetRequest() {
        pageStart = 0
        totalPage = 1
    }

    fun requestGetParkingAuditInfo() {
        resetRequest()
        // The proprietor check comes before proprietorId, so the || short-circuit keeps the !!
        // from running on null.
        if (ObjectUtils.isEmpty(AndroidApplication.getLoginModel().userId) || ObjectUtils.isEmpty(AndroidApplication.getLoginModel().curHouseModel.comId) || ObjectUtils.isEmpty(AndroidApplication.getLoginModel().proprietor) || ObjectUtils.isEmpty(AndroidApplication.getLoginModel().proprietor!!.proprietorId)) {
            return
        }

        val subscription = retrofitHelper.requestGetParkingAuditInfo(AndroidApplication.getLoginModel().userId!!, AndroidApplication.getLoginModel().proprietor!!.proprietorId!!, AndroidApplication.getLoginModel().curHouseModel.comId!!, pageStart)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { t ->
                    mView.showParkingMessageView(t.data?.rows)
                    totalPage = t.data?.totalNum ?: 1
                }
                .doOnError {
                    mView.finishRefresh(false)
                }
                .doOnComplete {
                    mView.finishRefresh(true)
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)

    }

    fun requestGetParkingAuditInfoMore() {
        if (ObjectUtils.isEmpty(AndroidApplication.getLoginModel().userId) || ObjectUtils.isEmpty(AndroidApplication.getLoginModel().curHouseModel.comId) || ObjectUtils.isEmpty(AndroidApplication.getLoginModel().proprietor) || ObjectUtils.isEmpty(AndroidApplication.getLoginModel().proprietor!!.proprietorId)) {
            return
        }

        // This runs after the login guard, so a skipped call leaves the index untouched. With
        // totalNum 2, the first call fetches page 1 and the second shows the end view.
        ++pageStart
        if (pageStart >= totalPage) {
            mView.showEndParkingMessageView()
            return
        }

        val subscription = retrofitHelper.requestGetParkingAuditInfo(AndroidApplication.getLoginModel().userId!!, AndroidApplication.getLoginModel().proprietor!!.proprietorId!!, AndroidApplication.getLoginModel().curHouseModel.comId!!, pageStart)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { t ->
                    mView.showParkingMessageViewMore(t.data?.rows)
                }
                .doOnError {
                    // Rolls the index back so the next load-more asks for the same page again, and
                    // hands the view null rows.
                    pageStart--
                    mView.showParkingMessageViewMore(null)
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)

    }

}
