/*
 * Answers getContactData only by switching the view to its content state; the injected Retrofit
 * helper is held but makes no request here.
 */
package com.zaltarix.presenter

import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.PropertyChargeFragContract
import javax.inject.Inject

class PropertyChargeFragPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<PropertyChargeFragContract.View>(), PropertyChargeFragContract.Presenter {

    override fun getContactData() {
        mView.showContentView()
    }
}
