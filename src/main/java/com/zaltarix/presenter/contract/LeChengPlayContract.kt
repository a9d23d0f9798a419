/*
 * Declares a view whose only callback is showContentView, plus a presenter typed to that view
 * through BasePresenter.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

/**
 * 乐橙媒体播放相关
 */
interface LeChengPlayContract {

    interface View : BaseView{
        fun showContentView()
    }

    interface Presenter : BasePresenter<LeChengPlayContract.View>{
        fun getContactData()
    }
}
