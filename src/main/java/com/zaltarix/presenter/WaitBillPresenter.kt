/*
 * Loads a house's unpaid charges for one year and turns them into a flat list of view rows for the
 * wait-bill screen. getContactData shows the content view and then calls
 * requestGetPayChargeByYear. That method sorts the returned groups and hands each group to
 * createWaitBillModel, which builds header, item and total rows. requestPayUpdatePayStatus
 * separately sends the payment result stored in WaitBillActivity.finishPayData.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.hjl.HJLHttpResponse
import com.zaltarix.data.bean.pay.PayCommonDataBean
import com.zaltarix.data.bean.property.charge.WaitBillBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.model.property.WaitBillModel
import com.zaltarix.presenter.contract.WaitBillContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.ui.activity.property.WaitBillActivity
import com.zaltarix.utils.RxUtil
import java.text.SimpleDateFormat
import javax.inject.Inject

class WaitBillPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<WaitBillContract.View>(), WaitBillContract.Presenter {

    /**
     * Four-digit year string; it starts as the current year and is sent as the year filter on each
     * request.
     */
    var selectYear: String = TimeUtils.getNowString(SimpleDateFormat("yyyy"))
    override fun getContactData() {
        mView.showContentView()
        requestGetPayChargeByYear()
    }

    /**
     * 获取数据
     */
    fun requestGetPayChargeByYear() {
        // Responses whose data map is empty are dropped by the filter, so the view is not updated
        // for them.
        val subscription = retrofitHelper.requestGetPayChargeByYear(AndroidApplication.getLoginModel()
                .curHouseModel.comId!!, AndroidApplication.getLoginModel().curHouseModel.id!!, selectYear, null, "0")
                .compose(RxUtil.rxSchedulerHelper<HJLHttpResponse<Map<String, List<WaitBillBean>>>>())
                .filter { ObjectUtils.isNotEmpty(it.data) }
                .map { mapBaseResult ->
                    return@map if (mapBaseResult.data == null) null
                    else mapBaseResult.data?.let { groups ->
                        ArrayList<List<WaitBillBean>>().apply {
                            // Group keys are sorted in descending string order, and each group
                            // keeps its own bill order.
                            groups.keys.sortedDescending().forEach { key ->
                                groups[key]?.let { group -> this.add(group) }
                            }
                        }
                    }
                }
                .doOnNext { list ->
                    val waitBillModels = ArrayList<WaitBillModel>()
                    list?.let {
                        // The year heading comes from the createTimeStr of the first bill in the
                        // first group after sorting.
                        waitBillModels.add(WaitBillModel("${TimeUtils.millis2String(TimeUtils.string2Millis(it[0][0].createTimeStr!!), SimpleDateFormat("yyyy"))}年全部账单"))
                        it.forEach { item ->
                            waitBillModels.addAll(createWaitBillModel(item))
                        }

                    }
                    mView.showWaitBillView(waitBillModels)
                }
                .subscribeWith(NetDisposable<ArrayList<List<WaitBillBean>>?>())
        addDisposable(subscription)
    }

    /**
     * 创建实体
     */
    private fun createWaitBillModel(waitBillBeen: List<WaitBillBean>): List<WaitBillModel> {
        val waitBillModels = ArrayList<WaitBillModel>()
        // Each bill's lateFees and money strings become doubles, and a null or empty string counts
        // as 0.0.
        waitBillBeen.forEachIndexed { index, waitBillBean ->
            val overdue = waitBillBean.lateFees?.let { feesStr -> if (feesStr.isNotEmpty()) feesStr.toDouble() else 0.toDouble() } ?: 0.toDouble()
            val expense = waitBillBean.money?.let { moneyStr -> if (moneyStr.isNotEmpty()) moneyStr.toDouble() else 0.0 } ?: 0.0

            // The first bill adds a month header and its item row. A group with one bill also gets
            // a total row right away.
            if (index == 0) {
                waitBillModels.addAll(arrayListOf(WaitBillModel(waitBillBean.id!!, "${TimeUtils.millis2String(TimeUtils.string2Millis(waitBillBean.createTimeStr!!), SimpleDateFormat("MM"))}月份账单"),
                        WaitBillModel(waitBillBean.id!!, expense, overdue, false, waitBillBean.paymentContent)))
                if (waitBillBeen.size == 1) waitBillModels.add(WaitBillModel(waitBillBean.id!!, expense + overdue))
            } else if (index == waitBillBeen.size - 1) {
                waitBillModels.addAll(arrayListOf(WaitBillModel(waitBillBean.id!!, expense, overdue, false, waitBillBean.paymentContent)))
                var feeCount = 0.0
                // The sum covers every row already added for this group. For bills of 100+5 and
                // 20+0, the item rows add 125.
                waitBillModels.forEach {
                    feeCount += it.expense + it.overdue
                }
                waitBillModels.add(WaitBillModel(waitBillBean.id!!, feeCount))
            } else waitBillModels.add(WaitBillModel(waitBillBean.id!!, expense, overdue, false, waitBillBean.paymentContent))

        }
        return waitBillModels
    }

    /**
     * 提交真实支付更新
     */
    fun requestPayUpdatePayStatus() {
        // The stored payment data is cleared on success, error or completion, so each stored value
        // is sent at most once.
        if (WaitBillActivity.finishPayData != null) {
            val subscription = retrofitHelper.requestPayUpdatePayStatus(WaitBillActivity.finishPayData!!)
                    .compose(RxUtil.rxSchedulerHelper<HJLHttpResponse<PayCommonDataBean>>())
                    .subscribe({ WaitBillActivity.finishPayData = null }, { WaitBillActivity.finishPayData = null }, { WaitBillActivity.finishPayData = null })
            addDisposable(subscription)
        }
    }
}
