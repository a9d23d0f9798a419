package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

/**
 * 我的管理相关
 */
interface MeFragContract {

    interface View : BaseView{
        fun showContentView()
    }

    /**
     * Paired with the View above through BasePresenter's type argument.
     */
    interface Presenter : BasePresenter<MeFragContract.View>{
        fun getContactData()
    }
}
