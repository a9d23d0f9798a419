/*
 * Loads two lists for the current community, its property service types and its banner
 * advertisements, and passes both to the view. getContactData shows the content view and then
 * starts both requests independently. Each request is sent only when the current house has a
 * community id. Neither request has an error handler here, so a failure makes no view call.
 */
package com.zaltarix.presenter

import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.PropertyServiceFragContract
import com.zaltarix.rx.NetDisposable
import com.zaltarix.utils.RxUtil
import javax.inject.Inject

class PropertyServiceFragPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<PropertyServiceFragContract.View>(), PropertyServiceFragContract.Presenter {

    override fun getContactData() {
        mView.showContentView()
        requestMaintainType()
        requestAdvertisementList()
    }

    fun requestMaintainType() {
        if (AndroidApplication.getLoginModel().curHouseModel.comId != null) {
            addDisposable(retrofitHelper.requestAllPropertyService(AndroidApplication.getLoginModel().curHouseModel.comId!!)
                .compose(RxUtil.rxSchedulerHelper())
                .doOnNext {
                    // Passes the service type data to the view as returned.
                    mView.showMaintainTypeView(it.data)
                }
                .subscribeWith(NetDisposable())
            )
        }
    }

    //请求广告列表
    fun requestAdvertisementList() {
        if (AndroidApplication.getLoginModel().curHouseModel.comId != null) {
            addDisposable(
                retrofitHelper.requestAdvertisementList(AndroidApplication.getLoginModel().curHouseModel.comId!!, "1")
                    .compose(RxUtil.rxSchedulerHelper())
                    .doOnNext {
                        // Shows the banner only when the returned data is non-empty, so an empty
                        // result makes no call to the view.
                        if (ObjectUtils.isNotEmpty(it.data)) {
                            mView.showBannerView(it.data)
                        }
                    }
                    .subscribeWith(NetDisposable())
            )
        }
    }


}
