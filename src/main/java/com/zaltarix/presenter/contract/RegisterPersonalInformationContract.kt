/*
 * Binds a presenter to a view that shows FamilyJsonBean user data and navigates to one of three
 * next screens.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.login.FamilyJsonBean

/**
 * 注册填写个人信息相关
 */
interface RegisterPersonalInformationContract {

    interface View : BaseView{
        /**
         * The user data is nullable, so the view must render without it.
         */
        fun showContentView(userData: FamilyJsonBean?)
        fun navigatorToChooseHouse()
        fun navigatorToHomeActivity()
        fun navigatorToChooseLocationHouse()
    }

    interface Presenter : BasePresenter<RegisterPersonalInformationContract.View>{
        fun getContactData()
    }
}
