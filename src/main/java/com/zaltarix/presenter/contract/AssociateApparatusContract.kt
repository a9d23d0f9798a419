/*
 * Binds a presenter to a view that can animate, show a description string, show another view state
 * and close itself.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface AssociateApparatusContract {

    interface View : BaseView {

        fun showContentView()

        fun startRotateAnim()

        fun finishThisView()

        fun showAssDes(des: String)

        fun showAssEzView()
    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
