/*
 * Binds a presenter to a view with content and loginOut callbacks; this presenter is the only one
 * here with a second method, updateLog.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

/**
 * 设置相关
 */
interface SettingContract {

    interface View : BaseView{
        fun showContentView()
        fun loginOut()
    }

    interface Presenter : BasePresenter<SettingContract.View>{
        fun getContactData()
        fun updateLog()
    }
}
