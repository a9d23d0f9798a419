/*
 * Loads logistics tracking for one store order and shows it on the view. orderNo must be set
 * before getContactData runs. The request sends the order number, store token and source as
 * AES-encrypted Base64 JSON, passes the returned data to showLogisticalView, and adds the
 * subscription to the presenter's disposables.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.bean.store.LogisticalBean
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.LogisticalContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import com.google.gson.Gson
import com.zy.util.code.AesEncryptionUtil

import javax.inject.Inject

class LogisticalPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<LogisticalContract.View>(), LogisticalContract.Presenter {
    var orderNo: String? = null
    override fun getContactData() {
        requestStoreGoodsLogistical()
        mView.showContentView()
    }

    fun requestStoreGoodsLogistical() {
        // A null or empty order number skips the request entirely, so the content view is shown
        // with no logistics data.
        if (ObjectUtils.isEmpty(orderNo)) return
        val dataMap = HashMap<String, String?>()
        dataMap.put("order_no", orderNo!!)
        dataMap.put("token", AndroidApplication.STORE_TOKEN)
        dataMap.put("from", "android")
        addDisposable(retrofitHelper.requestStoreGoodsLogistical(AesEncryptionUtil.getEnAesBase64(Gson().toJson(dataMap)))
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    mView.showLogisticalView(it.data)
                }
                .subscribeWith(NetDisposable<LogisticalBean>()))
    }

}
