/*
 * Joins a presenter to a view that shows content and a non-null list of attachment URI strings.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface FeedbackContract {

    interface View : BaseView {

        fun showContentView()

        fun showAccessoryFile(maintainImageUris: List<String>)

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
