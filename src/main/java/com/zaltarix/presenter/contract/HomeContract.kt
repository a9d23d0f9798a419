/*
 * Pairs a view that builds tabs from NavigationModel entries and a pager from BaseFragment
 * instances with a presenter that has matching init calls.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BaseFragment
import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.model.NavigationModel

interface HomeContract {

    interface View : BaseView {

        fun showContentView()

        fun initHomeTabItemViews(mainCategoryBeen: List<NavigationModel>)

        fun initHomeViewPager(fragments: List<BaseFragment<*>>?)

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

        /**
         * initHomeNavigationData and initFragments correspond to the view's tab and pager calls.
         */
        fun initHomeNavigationData()

        fun initFragments()

    }

}
