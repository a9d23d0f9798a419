/*
 * Loads the unpaid charges for the current house and for the year and month in
 * houseBillIntentData, then hands one list of bills to the view. getContactData shows the content
 * view first and then starts the request. The response map is ordered, and only the entry with the
 * greatest key reaches the view.
 */
package com.zaltarix.presenter

import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.property.charge.WaitBillBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.model.intent.HouseBillIntentData
import com.zaltarix.presenter.contract.HouseBillDetailContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil

import javax.inject.Inject

class HouseBillDetailPresenter @Inject
constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<HouseBillDetailContract.View>(), HouseBillDetailContract.Presenter {

    // Must be assigned before getContactData or requestGetPayChargeByYear runs, or reading it
    // throws UninitializedPropertyAccessException.
    lateinit var houseBillIntentData: HouseBillIntentData

    override fun getContactData() {
        mView.showContentView()
        requestGetPayChargeByYear()
    }

    //未缴费的年度数据
    fun requestGetPayChargeByYear() {
        // comId and id are asserted non-null, so a login model without a current house id throws
        // before any request is made.
        val subscription = retrofitHelper.requestGetPayChargeByYear(AndroidApplication.getLoginModel().curHouseModel.comId!!,
                AndroidApplication.getLoginModel().curHouseModel.id!!,houseBillIntentData.year,houseBillIntentData.month)
                .compose(RxUtil.rxSchedulerHelper())
                .map {
                    // Null data becomes an empty list, so doOnNext shows nothing. Null values are
                    // skipped, and the reverse sort puts the list under the greatest key first.
                    it.data?.let { data ->
                        val result = ArrayList<List<WaitBillBean>>()
                        data.toSortedMap(reverseOrder()).values.asIterable().forEach { year ->
                            year?.let { result.add(it) }
                        }
                        return@map result
                    } ?: ArrayList<List<WaitBillBean>>()
                }
                .doOnNext {
                    if (!it.isNullOrEmpty()) {
                        mView.showHouseBillDetailView(it[0])
                    }
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }
}
