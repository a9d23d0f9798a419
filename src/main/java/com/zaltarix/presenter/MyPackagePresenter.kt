/*
 * Package presenter that requests no data: getContactData only tells the view to show its content,
 * and the injected RetrofitHelper is never called.
 */
package com.zaltarix.presenter

import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.MyPackageContract
import javax.inject.Inject

/**
 * 我的套包
 */
class MyPackagePresenter
@Inject
internal constructor(private val retrofitHelper: RetrofitHelper):
        RxPresenter<MyPackageContract.View>(),MyPackageContract.Presenter {
    override fun getContactData() {
        mView.showContentView()
    }
}
