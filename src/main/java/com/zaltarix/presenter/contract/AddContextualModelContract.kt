/*
 * Names the view calls to show content or clear data, and a presenter bound to that view.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface AddContextualModelContract {

    interface View : BaseView {

        fun showContentView()

        fun clearData()

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
