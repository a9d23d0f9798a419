/*
 * Connects the delete-gateway view to an injected RetrofitHelper, but its only contract method,
 * getContactData, is empty and sends no request.
 */
package com.zaltarix.presenter

import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.DeleteGatewayContract
import javax.inject.Inject

class DeleteGatewayPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper)
    : RxPresenter<DeleteGatewayContract.View>(),
                                           DeleteGatewayContract.Presenter {

    override fun getContactData() {

    }
}
