/*
 * Pages through maintenance reports for the community, room and service taken from
 * maintainTypeModel, ten rows per request. requestPropertyReport restarts at page 0 and records
 * totalNum as the limit. requestPropertyReportMore advances the page until it reaches that limit.
 * Both methods do nothing without a logged-in user id or a maintainTypeModel.
 */
package com.zaltarix.presenter

import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.property.MaintainDataBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.model.property.MaintainTypeModel
import com.zaltarix.presenter.contract.MaintainListContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

class MaintainListPresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<MaintainListContract.View>(), MaintainListContract.Presenter {
    var maintainTypeModel: MaintainTypeModel? = null

    // Index of the last page requested; 0 is the first page.
    private var mPageStart: Int = 0
    // totalNum from the first-page response; it is compared directly against mPageStart.
    private var mPageCount: Int = 0


    override fun getContactData() {
        // Only shows the content view; rows load through requestPropertyReport.
        mView.showContentView()
    }

    /**
     * 报事报修
     */
    fun requestPropertyReport() {
        if (AndroidApplication.getLoginModel().userId == null) return
        if (maintainTypeModel != null) {
            mPageStart = 0
            val comId = maintainTypeModel!!.comId
            val roomId = maintainTypeModel!!.roomId
            val serviceId = maintainTypeModel!!.serviceId
            val userId = AndroidApplication.getLoginModel().userId
            val subscription = retrofitHelper
                    .requestPropertyReport(comId, roomId, serviceId, userId!!, mPageStart, 10)
                    .compose(RxUtil.rxSchedulerHelper<HJLHttpResponse<MaintainDataBean>>())
                    .doOnNext({ maintainDataBeanHJLHttpResponse ->
                        mPageCount = maintainDataBeanHJLHttpResponse.data?.totalNum ?: 1
                        mView.showMaintainView(maintainDataBeanHJLHttpResponse.data?.rows)
                    }).subscribeWith(object : NetDisposable<HJLHttpResponse<MaintainDataBean>>() {})
            addDisposable(subscription)
        }
    }

    /**
     * 报事报修更多
     */
    fun requestPropertyReportMore() {
        if (AndroidApplication.getLoginModel().userId == null) return
        if (maintainTypeModel != null) {
            mPageStart += 1
            // With totalNum 3, pages 1 and 2 are fetched, and the third call reaches 3 and shows
            // the end view. The counter stays advanced, so later calls also end here.
            if (mPageStart >= mPageCount) {
                mView.showEndPropertyReportView()
                return
            }
            val comId = maintainTypeModel!!.comId
            val roomId = maintainTypeModel!!.roomId
            val serviceId = maintainTypeModel!!.serviceId
            val userId = AndroidApplication.getLoginModel().userId
            val subscription = retrofitHelper
                    .requestPropertyReport(comId, roomId, serviceId, userId!!, mPageStart, 10)
                    .compose(RxUtil.rxSchedulerHelper<HJLHttpResponse<MaintainDataBean>>())
                    .doOnNext({ maintainDataBeanHJLHttpResponse ->
                        val rows = maintainDataBeanHJLHttpResponse.data!!.rows!!
                        mView.showMoreMaintainView(rows)
                    }).doOnError { mPageStart--; mView.showMoreMaintainView(ArrayList()) }.subscribeWith(object : NetDisposable<HJLHttpResponse<MaintainDataBean>>() {})
            addDisposable(subscription)
        }
    }

}
