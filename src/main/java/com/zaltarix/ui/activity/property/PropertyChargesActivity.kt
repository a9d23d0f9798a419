/*
 * Shows property charges for the current house in a tabbed pager that holds one
 * PropertyChargeFragment. The toolbar title is set, and then the presenter loads data. The
 * presenter answers through showContentView, which builds the pager and links the tabs to it.
 * Analytics pause and resume calls bracket the visible time.
 */
package com.zaltarix.ui.activity.property

import android.app.Activity
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager

import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.PropertyChargesPresenter
import com.zaltarix.presenter.contract.PropertyChargesContract
import com.zaltarix.ui.adapter.SimpleFragmentPagerAdapter
import com.zaltarix.ui.fragment.PropertyChargeFragment
import com.umeng.analytics.MobclickAgent

/**
 * 类名:物业缴费activity
 */
class PropertyChargesActivity : BaseActivity<PropertyChargesPresenter>(), PropertyChargesContract.View {

    override fun thisContext(): Activity = this;

    override fun getLayout(): Int = R.layout.activity_property_common_layout;

    /**
     * The toolbar is set before the presenter is asked to load, so the title is in place when the
     * content arrives.
     */
    override fun initEventAndData() {
        setSimulateToolBar("物业缴费");
        mPresenter.getContactData()
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    /**
     * Only one tab is created, for the current house; when houseName is null an empty name is
     * passed. MODE_FIXED spreads the tabs across the full width.
     */
    override fun showContentView() {
        (findViewById(R.id.commonPager) as ViewPager).adapter = SimpleFragmentPagerAdapter(supportFragmentManager, arrayListOf<PropertyChargeFragment>(PropertyChargeFragment.newInstance(AndroidApplication.getLoginModel().curHouseModel.houseName ?: "")))
        (findViewById(R.id.commonTabs) as TabLayout).setupWithViewPager(findViewById(R.id.commonPager) as ViewPager?)
        (findViewById(R.id.commonTabs) as TabLayout).tabMode = TabLayout.MODE_FIXED
    }

    /**
     * This list overload is left empty; the pager is built only by the no-argument
     * showContentView.
     */
    override fun showContentView(baseFragments: List<PropertyChargeFragment>) {

    }

    override fun onResume() {
        super.onResume();
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause();
        MobclickAgent.onPause(this)
    }

}
