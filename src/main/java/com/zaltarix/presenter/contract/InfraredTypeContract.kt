/*
 * Declares a view whose only callback is showContentView, plus a presenter typed to that view
 * through BasePresenter.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

/**
 * 红外设备类型选择
 */
interface InfraredTypeContract {

    interface View : BaseView{
        fun showContentView()
    }

    interface Presenter : BasePresenter<InfraredTypeContract.View>{
        fun getContactData()
    }
}
