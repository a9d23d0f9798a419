/*
 * Loads the current house's visitor records one page at a time and passes each page's rows to the
 * view. A first load resets the page index to 0 and stores the response's totalNum as the bound
 * that paging stops at. Each later more-request advances the index first, shows the end view once
 * the index reaches that bound, and steps the index back if the request fails.
 */
package com.zaltarix.presenter

import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.setting.VisitorsDataBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.VisitorManagementContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil

import javax.inject.Inject

class VisitorManagementPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<VisitorManagementContract.View>(),
        VisitorManagementContract.Presenter{
    private var mPageCount:Int = 0
    private var mPageStart:Int = 0

    override fun getContactData() {
        requestCodeMessageList()
    }

    private fun requestCodeMessageList(){
        // With no current house id, nothing is requested and the view is not updated.
        if (AndroidApplication.getLoginModel().curHouseModel.id == null){
            return
        }
        AndroidApplication.getLoginModel().curHouseModel.id?.let {
            mPageStart = 0
            val subscribe = retrofitHelper.requestCodeMessageList(it, mPageStart)
                    .compose(RxUtil.rxSchedulerHelper())
                    .doOnNext {
                        // A missing totalNum becomes 1, so the next more-request (index 1, and 1
                        // >= 1) shows the end view without a request.
                        mPageCount = it.data?.totalNum?:1
                        mView.showVisitorManagementView(it.data?.rows)
                    }
                    .subscribeWith(NetDisposable<HJLHttpResponse<VisitorsDataBean>>())
            addDisposable(subscribe)
        }
    }

    fun requestCodeMessageListMore(){
        mPageStart += 1
        // Example: with mPageCount 3, indices 1 and 2 are requested, and the third call reaches 3
        // and shows the end view instead.
        if (mPageStart >= mPageCount) {
            mView.showEndVisitorManagementView()
            return
        }
        // On error the index is decremented so the same page is requested again next time, and the
        // view receives an empty list.
        val subscribe = retrofitHelper.requestCodeMessageList(AndroidApplication.getLoginModel().curHouseModel.id!!, mPageStart)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    mView.showMoreVisitorManagementView(it.data?.rows)
                }
                .doOnError { mPageStart--; mView.showMoreVisitorManagementView(ArrayList()) }
                .subscribeWith(NetDisposable<HJLHttpResponse<VisitorsDataBean>>())
        addDisposable(subscribe)
    }
}
