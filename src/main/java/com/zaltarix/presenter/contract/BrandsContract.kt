/*
 * Pairs a presenter with a view that shows content and a possibly null list of BrandDataBean
 * entries.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.BrandDataBean

interface BrandsContract {

    interface View : BaseView {

        fun showContentView()

        fun showBrands(musicCategories: List<BrandDataBean>?)

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
