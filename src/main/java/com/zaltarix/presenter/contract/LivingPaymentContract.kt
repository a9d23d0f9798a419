/*
 * Declares a view whose only callback is showContentView, plus a presenter typed to that view
 * through BasePresenter.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

/**
 * 生活缴费
 */
interface LivingPaymentContract {

    interface View : BaseView{
        fun showContentView()
    }

    interface Presenter : BasePresenter<LivingPaymentContract.View>{
        fun getContactData()
    }
}
