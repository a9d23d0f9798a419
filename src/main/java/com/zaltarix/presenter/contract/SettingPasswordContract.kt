/*
 * Binds a presenter to a view that sends a verification request, fills in a phone code, and
 * navigates on with a user id.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.login.FamilyJsonBean

/**
 * 设置密码相关
 */
interface SettingPasswordContract {

    interface View : BaseView{
        fun sendVerificationView()
        fun fillPhoneCode(data: String)
        fun showContentView()
        /**
         * userId must be non-null, while the FamilyJsonBean may be null.
         */
        fun navigatorToNext(userId: String, data: FamilyJsonBean?)
    }

    interface Presenter : BasePresenter<SettingPasswordContract.View>{
        fun getContactData()
    }
}
