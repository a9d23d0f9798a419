/*
 * Lets a presenter drive a view through key display, hiding the learn dialog, and separate finish
 * and fail states.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface BroadLinkLearnContract {

    interface View : BaseView {

        fun showContentView()

        fun showKeyView()

        fun hideLearnDialogView()

        fun showLearnFinishView()

        fun showLearnFailView()

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
