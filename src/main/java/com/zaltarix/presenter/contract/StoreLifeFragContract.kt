/*
 * Declares the store life fragment view and presenter.
 */
package com.zaltarix.presenter.contract

import com.velvovio.obsessive.exchange.bean.main.MainRootEntry
import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface StoreLifeFragContract {

    interface View : BaseView {

        fun showContentView()

        /**
         * Takes a non-null MainRootEntry from the exchange bean package.
         */
        fun refreshTopView(en: MainRootEntry)
    }
    interface Presenter : BasePresenter<View> {
        fun getContactData()
    }
}
