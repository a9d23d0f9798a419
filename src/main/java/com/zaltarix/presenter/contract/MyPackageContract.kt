/*
 * Declares a view whose only callback is showContentView, plus a presenter typed to that view
 * through BasePresenter.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

/**
 * 我的包裹相关
 */
interface MyPackageContract {

    interface View : BaseView{
        fun showContentView()
    }

    interface Presenter : BasePresenter<MyPackageContract.View>{
        fun getContactData()
    }
}
