/*
 * Pairs a presenter with a view that takes a nullable id when shown, lists uploaded attachment URI
 * strings, and can finish.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface EvaluateContract {

    interface View : BaseView {

        fun showContentView(maintainId: String?)

        fun finishView()

        fun showUpLoadAccessoryFile(maintainImageUris: List<String>)

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
