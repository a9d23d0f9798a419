/*
 * Binds a presenter to a view that shows MaintainRowsBean rows through separate first-set,
 * more-rows and end callbacks.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.property.add.MaintainRowsBean

/**
 * 物业报修记录列表相关
 */
interface MaintainListContract {

    interface View : BaseView{
        fun showContentView()
        /**
         * Unlike showMoreMaintainView, this list is nullable, so implementations must handle a
         * null argument here.
         */
        fun showMaintainView(data: List<MaintainRowsBean>?)
        fun showMoreMaintainView(rows: List<MaintainRowsBean>)
        fun showEndPropertyReportView()
    }

    interface Presenter : BasePresenter<MaintainListContract.View>{
        fun getContactData()
    }
}
