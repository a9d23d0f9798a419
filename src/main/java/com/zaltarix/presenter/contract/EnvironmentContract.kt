/*
 * Joins a presenter to a view that shows a non-null list of AirGradeModel entries and a nullable
 * indoor AQI string.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.model.AirGradeModel

interface EnvironmentContract {

    interface View : BaseView {

        fun showContentView()

        fun showEnvironmentDataView(airGradeModels: List<AirGradeModel>)

        fun showAirAqiIndoor(aqi: String?)

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
