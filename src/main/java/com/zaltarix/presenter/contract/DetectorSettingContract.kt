/*
 * Pairs a presenter with a view that shows content, finishes itself or displays a new name string.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView

interface DetectorSettingContract {

    interface View : BaseView {

        fun showContentView()

        fun finishView()

        fun changeDetectorName(name: String)

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
