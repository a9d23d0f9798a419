/*
 * Wallet presenter whose getContactData has an empty body, so calling it neither requests data nor
 * changes the view.
 */
package com.zaltarix.presenter

import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.MyWalletContract
import javax.inject.Inject

/**
 * 我的钱包
 */
class MyWalletPresenter
@Inject
internal constructor(private val mRetrofitHelper: RetrofitHelper)
    : RxPresenter<MyWalletContract.View>(),MyWalletContract.Presenter {
    override fun getContactData() {
    }
}
