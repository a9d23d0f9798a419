/*
 * Declares a view whose only callback is showContentView, plus a presenter typed to that view
 * through BasePresenter.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

/**
 * 设置个人信息相关
 */
interface SetPersonContract {

    interface View : BaseView{
        fun showContentView()
    }

    interface Presenter : BasePresenter<SetPersonContract.View>{
        fun getContactData()
    }
}
