/*
 * Serves the LeChengPlayContract view with no injected dependencies. getContactData has an empty
 * body and does nothing.
 */
package com.zaltarix.presenter

import com.zaltarix.base.RxPresenter
import com.zaltarix.presenter.contract.LeChengPlayContract

import javax.inject.Inject

class LeChengPlayPresenter @Inject
constructor() : RxPresenter<LeChengPlayContract.View>()
        , LeChengPlayContract.Presenter {

    override fun getContactData() {


    }
}
