/*
 * Binds a presenter, through BasePresenter, to a view that shows content and logistics data.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.store.LogisticalBean

/**
 * 物流详情相关
 */
interface LogisticalContract {

    interface View : BaseView{
        fun showContentView()
        /**
         * The data is nullable, so implementations must cope with a null bean.
         */
        fun showLogisticalView(data: LogisticalBean.LogisticalDataBean?)
    }

    interface Presenter : BasePresenter<LogisticalContract.View>{
        fun getContactData()
    }
}
