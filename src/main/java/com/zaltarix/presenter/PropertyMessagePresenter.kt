/*
 * Loads the logged-in user's property messages for the current house page by page, ten per
 * request, and feeds them to the view. requestGetpropertyMsgNotReadCount resets to the first page
 * and stores the page limit. Each call to requestGetPropertyMsgNotReadCountMore then moves one
 * page forward until that limit, so the first-page call has to run first.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.PropertyMessageContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

class PropertyMessagePresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<PropertyMessageContract.View>(), PropertyMessageContract.Presenter {

    /**
     * Zero-based page index sent with each request.
     */
    private var mPageStart: Int = 0
    /**
     * Limit on mPageStart, taken from the first page's totalNum; it stays 0 until that response
     * arrives.
     */
    private var mPageCount: Int = 0
    override fun getContactData() {
        mView.showContentView()
    }

    /**
     * 请求物业消息列表
     */
    fun requestGetpropertyMsgNotReadCount() {
        // Returns early when the user id or house id is empty, which also keeps the force unwraps
        // below from throwing.
        if(ObjectUtils.isEmpty(AndroidApplication.getLoginModel().userId)||ObjectUtils.isEmpty(AndroidApplication.getLoginModel().curHouseModel.id))return
        mPageStart=0
        addDisposable(retrofitHelper.requestGetPropertyMsgNotReadCount(AndroidApplication.getLoginModel().userId!!,
            AndroidApplication.getLoginModel().curHouseModel.id!!,mPageStart, 10)
            .compose(RxUtil.rxSchedulerHelper())
            .map {
                it
            }
            .doOnNext {
                val data = it.data
                mPageCount = data?.totalNum ?: 1
                mView.showMsgListView(data?.rows)
            }
            .doOnError {
                mView.finishRefresh(false)
            }
            .doOnComplete {
                mView.finishRefresh(true)
            }
            .subscribeWith(NetDisposable())
        )
    }
    fun requestGetPropertyMsgNotReadCountMore() {
        // Example: with mPageCount 3, two calls move the index to 1 and 2 and load those pages; a
        // third reaches 3 and shows the end view instead.
        mPageStart++
        if(mPageStart>=mPageCount){
            mView.showEndMsgListView()
            return
        }
        addDisposable(retrofitHelper.requestGetPropertyMsgNotReadCount(AndroidApplication.getLoginModel().userId!!,
            AndroidApplication.getLoginModel().curHouseModel.id!!,mPageStart, 10)
            .compose(RxUtil.rxSchedulerHelper())
            .map {
                it
            }
            .doOnNext {
                mView.showMoreMsgListView(it.data?.rows)
            }
            .doOnError {
                // Steps the index back so the next attempt asks for the same page again, then
                // passes null rows to the view.
                mPageStart--
                mView.showMoreMsgListView(null)
            }
            .subscribeWith(NetDisposable())
        )
    }



}
