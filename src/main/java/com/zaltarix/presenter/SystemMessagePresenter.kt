/*
 * Drives the paged list of system announcements for the logged-in user. getContactData only shows
 * the content view, so requestSystemNotice must be called to load page 0 and set mPageCount. Only
 * after that is requestCommunityNoticeMore useful: with mPageCount still 0, its first call moves
 * mPageStart to 1 and shows the end view. Both requests share mPageStart, and a failed load-more
 * rolls it back so the same page is requested again.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.message.SystemAnnouncementDataBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.SystemMessageContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

/**
 * 功能：系统消息
 */

class SystemMessagePresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<SystemMessageContract.View>(), SystemMessageContract.Presenter {
    private var mPageStart: Int = 0
    private var mPageCount: Int = 0

    override fun getContactData() {
        mView.showContentView()
    }

    fun requestSystemNotice() {
        // The index is reset even when a guard below returns without a request.
        mPageStart = 0
        if(ObjectUtils.isEmpty(AndroidApplication.getLoginModel().proprietor)){
            return
        }
        if(ObjectUtils.isEmpty(AndroidApplication.getLoginModel().userType)){
           return
        }
        // userId is not guarded and must be non-null here.
        var subscription = retrofitHelper.requestSystemNotice(AndroidApplication.getLoginModel().userType!!, AndroidApplication.getLoginModel().userId!!, mPageStart)
                .map {
                    mPageCount = if (it.data?.totalNum == null) {
                        1
                    } else {
                        it.data?.totalNum!!
                    }
                    // The response passes through unchanged; this map only records the page count.
                    it
                }
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // rows may be null when passed to the view.
                    mView.showAnnouncementView(it.data?.rows)
                }
                .doOnError {
                    mView.finishRefresh(false)
                }
                .doOnComplete {
                    mView.finishRefresh(true)
                }
                .subscribeWith(NetDisposable<HJLHttpResponse<SystemAnnouncementDataBean>>())

        addDisposable(subscription)
    }


    fun requestCommunityNoticeMore(){
        mPageStart++
        if(mPageStart>=mPageCount){
            mView.showEndAnnouncementView()
            return
        }
        // The page count is not updated here; it comes from the last refresh.
        var subscription = retrofitHelper.requestSystemNotice(AndroidApplication.getLoginModel().userType!!, AndroidApplication.getLoginModel().userId!!, mPageStart)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // If data or rows is null, the exception thrown in doOnNext reaches doOnError,
                    // which rolls the page back and passes an empty list.
                    mView.showMoreAnnouncementView(it.data!!.rows!!)
                }
                .doOnError { mPageStart--; mView.showMoreAnnouncementView(ArrayList()) }
                .subscribeWith(NetDisposable<HJLHttpResponse<SystemAnnouncementDataBean>>())
        addDisposable(subscription)
    }

}
