/*
 * Package-details presenter typed to the ScreenUpLoadingContract view and presenter.
 * getContactData is empty, so it loads nothing and leaves the view unchanged.
 */
package com.zaltarix.presenter

import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.ScreenUpLoadingContract
import javax.inject.Inject

/**
 * 套包详情
 */
class PackageDetailsPresenter
@Inject
internal constructor(private val mRetrofitHelper: RetrofitHelper)
    : RxPresenter<ScreenUpLoadingContract.View>(), ScreenUpLoadingContract.Presenter {

    override fun getContactData() {

    }
}
