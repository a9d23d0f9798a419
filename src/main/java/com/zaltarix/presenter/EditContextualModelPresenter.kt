/*
 * getContactData only tells the view to show its content. The constructor-injected RetrofitHelper
 * is stored privately and is not called anywhere in this class.
 */
package com.zaltarix.presenter

import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.EditContextualModelContract
import javax.inject.Inject

class EditContextualModelPresenter @Inject constructor(retrofitHelper: RetrofitHelper) : RxPresenter<EditContextualModelContract.View>(), EditContextualModelContract.Presenter {

    private val retrofitHelper: RetrofitHelper = retrofitHelper


    override fun getContactData() {
        mView.showContentView()
    }
}
