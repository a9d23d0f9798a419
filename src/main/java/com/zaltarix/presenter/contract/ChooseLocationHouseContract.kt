/*
 * Offers nullable list calls for CommunityDataBean, BuildingDataBean, UnitDataBean and
 * RoomListBean levels, a list of other city names, a house check view, onward navigation and
 * closing, with a presenter bound to the view.
 */
package com.zaltarix.presenter.contract

import com.zaltarix.base.BasePresenter
import com.zaltarix.base.BaseView
import com.zaltarix.data.bean.login.BuildingDataBean
import com.zaltarix.data.bean.login.CommunityDataBean
import com.zaltarix.data.bean.login.RoomListBean
import com.zaltarix.data.bean.login.UnitDataBean

interface ChooseLocationHouseContract {

    interface View : BaseView {

        fun showContentView()

        fun showPlotView(communityDataBean: List<CommunityDataBean>?)

        fun showBuildingView(buildingDataBeanList: List<BuildingDataBean>?)

        fun showUnitView(unitDataBeen: List<UnitDataBean>?)

        fun showFloorView(floorDataBeen: List<RoomListBean>?)

        fun showCheckHouseView()

        /**
         * There are two separate login navigation calls, nextToLoginAuto and nextToLogin, so the
         * presenter must choose which one to invoke.
         */
        fun nextToLoginAuto()

        fun nextToLogin()

        fun finishView()

        fun initOtherCities(data: List<String>)

    }

    interface Presenter : BasePresenter<View> {

        fun getContactData()

    }

}
