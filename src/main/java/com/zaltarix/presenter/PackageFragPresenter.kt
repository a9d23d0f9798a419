/*
 * Package fragment presenter built on PackageFragContact. Its getContactData does nothing, so no
 * request is made and the view is not updated.
 */
package com.zaltarix.presenter

import com.zaltarix.base.RxPresenter
import com.zaltarix.data.net.http.RetrofitHelper
import com.zaltarix.presenter.contract.PackageFragContact
import javax.inject.Inject

/**
 * 套包
 */
class PackageFragPresenter
@Inject
internal constructor(private val mRetrofitHelper: RetrofitHelper)
    : RxPresenter<PackageFragContact.View>(), PackageFragContact.Presenter {
    
    override fun getContactData() {

    }
}
