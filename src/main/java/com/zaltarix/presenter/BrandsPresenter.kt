/*
 * Loads the brand list for the brand and category screen. getContactData reveals the content view
 * and starts the request. The request runs through RxUtil's scheduler helper and takes the data
 * field out of each response before passing it to showBrands. The request's Disposable is
 * registered through addDisposable.
 */
package com.zaltarix.presenter

import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.BrandsContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

/**
 * 描述:品牌品类 presenter
 */
class BrandsPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<BrandsContract.View>(), BrandsContract.Presenter {


    override fun getContactData() {
        mView.showContentView()
        requestGetBrandList()
    }

    private var totalPage = 1
    private var pageStart = 0

    /**
     * 获取品牌列表
     */
    private fun requestGetBrandList() {
        val subscription = retrofitHelper.requestGetBrandList()
                .compose(RxUtil.rxSchedulerHelper())
                .map  { response -> response.data }
                .doOnNext {
                    mView.showBrands(it)
                }
                .subscribeWith(NetDisposable())
        addDisposable(subscription)

    }

}
