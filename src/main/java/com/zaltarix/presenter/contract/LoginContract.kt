/*
 * Couples a view that has five display and navigation callbacks with a presenter typed to that
 * view, whose only own method is getContactData.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

/**
 * 登录相关
 */
interface LoginContract {

    interface View : BaseView {
        fun showContentView()
        fun showReapplyView()
        fun toChoiceDefaultHouse()
        fun loginSuccess()
        fun navigateToLocation()
    }


    interface Presenter : BasePresenter<LoginContract.View> {
        fun getContactData()
    }
}
