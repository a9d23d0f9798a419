/*
 * Binds a presenter to a view that shows one MaintainRowsBean and a list of image URI strings.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.property.add.MaintainRowsBean

/**
 * 物业报修详情相关
 */
interface MaintainDetailContract {

    interface View : BaseView{
        fun showMaintainView(item: MaintainRowsBean?)
        /**
         * The parameter is a MutableList rather than a read-only List, so the receiving view is
         * able to modify it.
         */
        fun showAccessoryFile(maintainImageUris: MutableList<String>)
    }

    interface Presenter : BasePresenter<MaintainDetailContract.View>{
        fun getContactData()
    }
}
