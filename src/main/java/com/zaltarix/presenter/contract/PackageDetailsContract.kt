/*
 * Declares a view whose only callback is showContentView, plus a presenter typed to that view
 * through BasePresenter.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

/**
 * 包裹详情相关
 */
interface PackageDetailsContract {

    interface View : BaseView{
        fun showContentView()
    }

    interface Presenter : BasePresenter<PackageDetailsContract.View>{
        fun getContactData()
    }
}
