/*
 * Loads community notices page by page for the logged-in proprietor. requestCommunityNotice
 * returns to page 0, sets mPageCount from totalNum, shows the rows and finishes the refresh.
 * requestCommunityNoticeMore moves to the next page and appends its rows, or shows the end view.
 * Both methods share mPageStart and mPageCount, so a refresh must run first; until then mPageCount
 * is 0 and every "more" call only shows the end view.
 */
package com.zaltarix.presenter

import android.text.TextUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.message.SystemAnnouncementDataBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.CommunityMessageContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

class CommunityMessagePresenter @Inject constructor(private val retrofitHelper: RetrofitHelper)
    : RxPresenter<CommunityMessageContract.View>(),
    CommunityMessageContract.Presenter {

    // 分页开始页
    private var mPageStart = 0
    // 总页数
    private var mPageCount: Int = 0

    override fun getContactData() {
        mView.showContentView()
    }

    /**
     * 获取物业公告/社区通知
     */
    fun requestCommunityNotice() {
        // The page is reset before the login checks, so a refresh that fails still leaves paging
        // at the first page.
        mPageStart = 0
        // With no proprietor or an empty user type, nothing is requested and the refresh is
        // finished as failed.
        if (AndroidApplication.getLoginModel().proprietor == null) { mView.finishRefresh(false); return }
        if (TextUtils.isEmpty(AndroidApplication.getLoginModel().userType)) { mView.finishRefresh(false); return }
        // Pages are counted as 10 rows each: totalNum 25 gives (25 + 9) / 10 = 3 pages. Missing data
        // counts as 0, which gives 0 pages.
        val subscription: NetDisposable<SystemAnnouncementDataBean?>?
        subscription = retrofitHelper.requestCommunityNotice(AndroidApplication.getLoginModel().proprietor!!.proprietorComId!!, AndroidApplication.getLoginModel().userType!!, AndroidApplication.getLoginModel().userId!!, mPageStart)
                .map { systemAnnouncementData ->
                    mPageCount = ((systemAnnouncementData.data?.totalNum?:0) + 9) / 10
                    // Only the inner data is passed on, so the view gets its rows, or null when
                    // data is missing.
                    systemAnnouncementData.data
                }
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { systemAnnouncementData -> mView.showAnnouncementView(systemAnnouncementData?.rows) }
                .doOnError { mView.finishRefresh(false) }
                .doOnComplete { mView.finishRefresh(true) }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    /**
     * 更多物业公告/社区通知
     */
    fun requestCommunityNoticeMore() {
        // The page is advanced before the check. With 3 pages, calls from page 0 load pages 1 and
        // 2; the next call makes it 3 and shows the end view. mPageCount is not changed here.
        mPageStart++
        if (mPageStart >= mPageCount) {
            mView.showEndAnnouncementView()
            return
        }
        // On error the page steps back, so the next call asks for the same page again, and null
        // rows are passed to the view.
        val subscription = retrofitHelper.requestCommunityNotice(AndroidApplication.getLoginModel().proprietor!!.proprietorComId!!, AndroidApplication.getLoginModel().userType!!, AndroidApplication.getLoginModel().userId!!, mPageStart)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { systemAnnouncementData -> mView.showMoreAnnouncementView(systemAnnouncementData.data!!.rows) }
                .doOnError { mPageStart--; mView.showMoreAnnouncementView(null) }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }
}
