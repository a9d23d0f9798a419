/*
 * Loads a paged parking list for the logged-in user's current community and shows it, first as a
 * fresh page and then as further pages appended on demand. The refresh and load-more paths share
 * the two paging fields, so resetRequest should run before requestGetParkingInfo, which sends
 * pageStart as it stands.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.ParkingAddResidueContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil

import javax.inject.Inject

class ParkingAddResiduePresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<ParkingAddResidueContract.View>(), ParkingAddResidueContract.Presenter {

    // Zero-based page index sent with each request; totalPage holds the server's totalNum from the
    // last first-page load.
    private var pageStart = 0
    private var totalPage = 1


    override fun getContactData() {
        mView.showContentView()
        requestGetParkingInfo()
    }


    fun requestGetParkingInfo() {
        // Without a community id no request is made and the refresh indicator is left untouched.
        if (ObjectUtils.isEmpty(AndroidApplication.getLoginModel().curHouseModel.comId)) return
        val subscription = retrofitHelper.requestGetParkingInfo(AndroidApplication.getLoginModel().curHouseModel.comId!!, "0", pageStart)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { t ->
                    mView.showParkingListView(t.data?.rows)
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

    fun requestGetParkingInfoMore() {
        // The index advances before the bound check: with totalNum 3, pages 1 and 2 are fetched,
        // and the next call makes pageStart 3 and shows the end view instead.
        ++pageStart
        if (pageStart >= totalPage) {
            mView.showEndParkingView()
            return
        }
        if (ObjectUtils.isEmpty(AndroidApplication.getLoginModel().curHouseModel.comId)) return
        val subscription = retrofitHelper.requestGetParkingInfo(AndroidApplication.getLoginModel().curHouseModel.comId!!, "0", pageStart)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext { t ->
                    mView.showParkingListViewMore(t.data?.rows)
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)

    }
    fun resetRequest(){
        pageStart = 0
        totalPage = 1
    }
}
