/*
 * Answers getContactData by switching the view to its content state; no data is loaded, and the
 * injected Retrofit helper is not called here.
 */
package com.zaltarix.presenter

import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.PropertyChargesContract
import javax.inject.Inject

class PropertyChargesPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper) : RxPresenter<PropertyChargesContract.View>(), PropertyChargesContract.Presenter {

    override fun getContactData() {
        mView.showContentView()
    }


}
