/*
 * Binds a presenter to a view whose single showContentView callback receives a non-null list of
 * HomeItemModel to display.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.model.HomeItemModel

/**
 * 包裹相关
 */
interface PackageFragContact {

    interface View : BaseView{
        fun showContentView(mainCategoryBeens: List<HomeItemModel>)
    }

    interface Presenter : BasePresenter<PackageFragContact.View>{
        fun getContactData()
    }
}
