/*
 * Connects the commodity detail view to an injected RetrofitHelper, but its only contract method,
 * getContactData, does nothing and sends no request.
 */
package com.zaltarix.presenter

import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.CommodityDetailContract
import javax.inject.Inject

class CommodityDetailPresenter @Inject constructor(private val mRetrofitHelper: RetrofitHelper)
    : RxPresenter<CommodityDetailContract.View>(),
                                            CommodityDetailContract.Presenter {

    override fun getContactData() {

    }
}
