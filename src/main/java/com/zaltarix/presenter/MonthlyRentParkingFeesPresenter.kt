/*
 * Loads the monthly-rent parking list for the current user, community and proprietor, one page at
 * a time. requestGetParkingInfo resets paging, fetches page 0 and records the page limit from the
 * reply. requestGetParkingInfoMore then advances pageStart and appends rows until it reaches that
 * limit. Both send a request only when user id, community id, proprietor and proprietor id are all
 * non-empty; otherwise nothing is sent and no refresh callback fires.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.MonthlyRentParkingFeesContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil

import javax.inject.Inject

/**
 * 车牌信息费用
 */
class MonthlyRentParkingFeesPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<MonthlyRentParkingFeesContract.View>(), MonthlyRentParkingFeesContract.Presenter {

    /**
     * Zero-based page index sent as pageIndex; only the load-more path moves it past 0.
     */
    private var pageStart = 0
    /**
     * Page limit checked by requestGetParkingInfoMore; it starts at 1, so before any reply the
     * first load-more call ends the list.
     */
    private var totalPage: Int = 1
    override fun getContactData() {
        mView.showContentView()
    }

    /**
     * 月租车信息请求
     */
    fun requestGetParkingInfo() {
        // 重置需要参数
        resetRequest()
        // 请求车牌数据
        if (!ObjectUtils.isEmpty(AndroidApplication.getLoginModel().userId) && !ObjectUtils.isEmpty(AndroidApplication.getLoginModel().curHouseModel.comId) && !ObjectUtils.isEmpty(AndroidApplication.getLoginModel().proprietor) && !ObjectUtils.isEmpty(AndroidApplication.getLoginModel().proprietor!!.proprietorId)) {
            // A failed first page reports finishRefresh(false) and leaves totalPage at 1, while
            // completion reports success.
            val subscription: NetDisposable<*> = retrofitHelper.requestGetParkingInfo(AndroidApplication.getLoginModel().userId!!
                    , AndroidApplication.getLoginModel().curHouseModel.comId!!, AndroidApplication.getLoginModel().proprietor!!.proprietorId!!
                    , parkingStatus = null, pageIndex = pageStart).compose(RxUtil.rxSchedulerHelper()).doOnNext {
                mView.showParkingNumberView(it.data?.rows)
                // Falls back to 1 when data or totalNum is missing, so the next load-more call
                // shows the end view at once.
                totalPage = it.data?.totalNum ?: 1
            }.doOnError {
                mView.finishRefresh(false)
            }.doOnComplete {
                mView.finishRefresh(true)
            }.subscribeWith(NetDisposable())
            // 添加订阅者
            addDisposable(subscription)
        }
    }

    /**
     * 更多车信息的请求
     */
    fun requestGetParkingInfoMore() {
        // 请求车牌数据
        pageStart++
        if(pageStart >= totalPage) {
            // The index is raised before the check. With totalPage 3, two calls move it to 1 and 2
            // and request those pages, and the third makes it 3 and shows the end view. Each
            // further call raises it again until resetRequest.
            mView.showEndParkingView()
            return
        }
        if (!ObjectUtils.isEmpty(AndroidApplication.getLoginModel().userId) && !ObjectUtils.isEmpty(AndroidApplication.getLoginModel().curHouseModel.comId) && !ObjectUtils.isEmpty(AndroidApplication.getLoginModel().proprietor) && !ObjectUtils.isEmpty(AndroidApplication.getLoginModel().proprietor!!.proprietorId)) {
            val subscription: NetDisposable<*> = retrofitHelper.requestGetParkingInfo(AndroidApplication.getLoginModel().userId!!
                    , AndroidApplication.getLoginModel().curHouseModel.comId!!, AndroidApplication.getLoginModel().proprietor!!.proprietorId!!
                    , parkingStatus = null, pageIndex = pageStart).compose(RxUtil.rxSchedulerHelper()).doOnNext {
                // Appends rows; a failed request steps the page index back so it can be retried.
                mView.showParkingNumberViewMore(it.data?.rows)
            }.doOnError {
                // An empty list is still passed to the view, so it receives a load-more result
                // even after a failure.
                pageStart--
                mView.showParkingNumberViewMore(ArrayList())
            }.subscribeWith(NetDisposable())
            // 添加订阅者
            addDisposable(subscription)
        }
    }

    /**
     * 重置分页需要参数
     */
    fun resetRequest() {
        // Runs at the start of every full refresh, so a new list always starts from page 0 with
        // the default limit.
        pageStart = 0
        totalPage = 1
    }
}
