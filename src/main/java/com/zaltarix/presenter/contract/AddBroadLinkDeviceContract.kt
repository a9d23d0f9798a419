/*
 * Sets out a view with one content call and four configuration state calls, plus a presenter tied
 * to that view by BasePresenter.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface AddBroadLinkDeviceContract {

    interface View : BaseView {

        fun showContentView()

        fun showConfigurationIykLoadingView()

        fun showConfigurationIykSuccessView()

        fun showConfigurationIykFinishView()

        fun showConfigurationIykFailView()

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
