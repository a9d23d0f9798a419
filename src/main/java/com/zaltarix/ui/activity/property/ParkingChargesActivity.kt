/*
 * Parking fee screen that shows one ParkingChargeFragment inside a tabbed ViewPager.
 * initEventAndData sets the title and asks the presenter for data. The no-argument showContentView
 * then fills the pager for the logged-in user's current house. onResume and onPause report the
 * page session to Umeng analytics.
 */
package com.zaltarix.ui.activity.property

import android.app.Activity
import android.support.design.widget.TabLayout

import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.ParkingChargesPresenter
import com.zaltarix.presenter.contract.ParkingChargesContract
import com.zaltarix.ui.adapter.SimpleFragmentPagerAdapter
import com.zaltarix.ui.fragment.ParkingChargeFragment
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_property_common_layout.*

/**
 * 停车费
 */
class ParkingChargesActivity: BaseActivity<ParkingChargesPresenter>(),ParkingChargesContract.View{

    override fun onResume() {
        super.onResume()
        // Must stay paired with the onPause call so each session is opened and closed.
        MobclickAgent.onResume(this)
    }
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun thisContext(): Activity = this

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout() = R.layout.activity_property_common_layout

    override fun initEventAndData() {
        setSimulateToolBar("停车费")
        mPresenter.getContactData()

    }


    override fun showContentView(baseFragments: List<ParkingChargeFragment>) {

    }

    override fun showContentView() {
        // The pager holds exactly one fragment. houseName!! throws if the current house has no
        // name.
        commonPager.adapter = SimpleFragmentPagerAdapter(supportFragmentManager, arrayListOf(ParkingChargeFragment.newInstance(AndroidApplication.getLoginModel().curHouseModel.houseName!!)))
        // Must run after the adapter is set, because setupWithViewPager builds the tabs from the
        // adapter's pages.
        commonTabs.setupWithViewPager(commonPager!!)
        commonTabs.setTabMode(TabLayout.MODE_FIXED)

    }


}
