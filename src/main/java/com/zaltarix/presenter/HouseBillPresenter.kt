/*
 * Fetches the paid and unpaid bill counts per month of selectYear for the current house and shows
 * them as HouseBillModel rows. getContactData shows the content view and starts the request. The
 * response map is sorted by key in reverse order, and each value is stamped with its key as its
 * month. A label is then built from selectYear and that month.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.property.charge.HouseBillBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.model.property.HouseBillModel
import com.zaltarix.presenter.contract.HouseBillContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil

import java.text.SimpleDateFormat

import javax.inject.Inject

class HouseBillPresenter @Inject constructor(
    private val retrofitHelper: RetrofitHelper) : RxPresenter<HouseBillContract.View>(), HouseBillContract.Presenter {

    /**
     * Defaults to the current year as a four-digit string taken from the device clock. Assign
     * another year before requesting to load that year instead.
     */
    var selectYear: String = SimpleDateFormat("yyyy").run {TimeUtils.getNowString(this)!!}

    override fun getContactData() {
        mView.showContentView()
        requestGetRoomChargeByYear()
    }

    //获取缴费和未缴费的年度数据
    fun requestGetRoomChargeByYear() {
        // Without a current house comId or id, no request is made and the view is not updated.
        if (ObjectUtils.isEmpty(AndroidApplication.getLoginModel().curHouseModel.comId) || ObjectUtils.isEmpty(AndroidApplication.getLoginModel().curHouseModel.id)) {
            return
        }
        val subscription = retrofitHelper.requestGetRoomChargeCountByYear(AndroidApplication.getLoginModel().curHouseModel.comId!!,
                AndroidApplication.getLoginModel().curHouseModel.id!!, selectYear)
                .compose(RxUtil.rxSchedulerHelper())
                .filter { it.data != null }
                .map {
                    it.data?.let { data ->
                        val result = ArrayList<HouseBillBean>()
                        // The index also counts null values, so the key at the same index of the
                        // identically sorted keys stays aligned with its value. Null values are
                        // dropped only after that.
                        data.toSortedMap(reverseOrder()).values.asIterable().forEachIndexed { index: Int, queryPayChargeByRoomBean: HouseBillBean? ->
                            queryPayChargeByRoomBean?.month = data.toSortedMap(reverseOrder()).keys.toTypedArray()[index]
                            queryPayChargeByRoomBean?.let { result.add(queryPayChargeByRoomBean) }
                        }
                        return@map result
                    }
                }
                .doOnNext { houseBills ->
                    houseBills?.let {
                        val houseBillModels = ArrayList<HouseBillModel>()
                        houseBillModels.addAll(createHouseBillModels(houseBills))
                        mView.showHouseBillView(houseBillModels)
                    }
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)
    }

    private fun createHouseBillModels(payList: List<HouseBillBean>): MutableList<HouseBillModel> {
        val houseModels = ArrayList<HouseBillModel>()
        payList.forEach { pay ->
            houseModels.add(createHouseBillModel(pay))
        }
        return houseModels
    }

    private fun createHouseBillModel(pay: HouseBillBean): HouseBillModel {
        // For month key 5 the label is selectYear followed by 年5月. The raw month is also passed as
        // the last argument.
        return HouseBillModel(pay.notPayCount, pay.payCount,"${selectYear}年${pay.month}月",pay.month)
    }


}
