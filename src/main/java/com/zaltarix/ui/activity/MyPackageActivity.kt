/*
 * Shows the user's packages as a two-page tab strip over a view pager, and reports resume and
 * pause to analytics. The injected presenter is asked for contact data in initEventAndData, and
 * showContentView sets the toolbar title, styles the strip and builds the pages. addFragment
 * collects TabStripEntity records in mlist through setTabFragment, then hands that list to a
 * TabStripAdapter that backs the pager, which the strip is then bound to.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface

import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.base.BaseFragment
import com.zaltarix.model.TabStripEntity
import com.zaltarix.presenter.MyPackagePresenter
import com.zaltarix.presenter.PackageFragPresenter
import com.zaltarix.presenter.contract.MyPackageContract
import com.zaltarix.ui.adapter.TabStripAdapter
import com.zaltarix.ui.fragment.PackageFragment
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_package.*

class MyPackageActivity:BaseActivity<MyPackagePresenter>(),MyPackageContract.View {
    companion object {
        fun getCallingIntent(context: Context): Intent {
            val intent = Intent(context, MyPackageActivity::class.java)
            return intent
        }
    }

    // Created in addFragment, so it stays null until showContentView has run.
    private var mAdapter: TabStripAdapter? = null
    // Tab records in display order; index 0 becomes the first page and the first tab.
    private var mlist= arrayListOf<TabStripEntity>()

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
    override fun showError(msg: String?) {
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_package
    }

    override fun initEventAndData() {
        // Only the presenter request starts here; the tabs are built in showContentView instead.
        mPresenter.getContactData()
    }

    override fun showContentView() {
        setSimulateToolBar("我的包裹")
        setTabMenu()
        addFragment()
    }
    override fun thisContext(): Activity {
        return this
    }
    // Values such as indicatorHeight 6 and textSize 28 go straight to the strip as raw numbers,
    // and the selected tab text uses the same colour as the indicator.
    private fun setTabMenu() {
        ps_package_top!!.indicatorColorResource = R.color.gh_color_blue32
        ps_package_top!!.indicatorHeight = 6
        ps_package_top!!.underlineColorResource = R.color.gray_2
        ps_package_top!!.underlineHeight = 2
        ps_package_top!!.dividerColorResource = R.color.white
        ps_package_top!!.textColorResource = R.color.pure_black
        ps_package_top!!.tabTextSelectColorResource = R.color.gh_color_blue32
        ps_package_top!!.setTabBackground(0)
        ps_package_top!!.shouldExpand = true
        ps_package_top!!.setTextAlignment(true)
        ps_package_top!!.textSize = 28
        ps_package_top!!.setTypeface(null, Typeface.NORMAL)
    }
     private fun addFragment() {
        // Reset so that building the tabs again replaces the two pages instead of appending a
        // second pair.
        mlist =arrayListOf()
        // Both tabs use a PackageFragment created without arguments; only the title stored with
        // each one differs.
        val waitSignForFg: BaseFragment<PackageFragPresenter> = PackageFragment()
        setTabFragment(waitSignForFg, getString(R.string.string_wait_sign_for))
        val signForFg: BaseFragment<PackageFragPresenter> = PackageFragment()
        setTabFragment(signForFg, getString(R.string.string_signed_for))
        mAdapter = TabStripAdapter(supportFragmentManager, mlist)
        vp_package_content!!.adapter = mAdapter
        mAdapter!!.notifyDataSetChanged()
        // Bound after the adapter is set, so the strip attaches to a pager that already holds both
        // pages.
        ps_package_top!!.setViewPager(vp_package_content)
    }

    // Each call appends, so the order of calls decides tab position.
    private fun setTabFragment(fg: BaseFragment<*>, title: String) {
        val secTab = TabStripEntity()
        secTab.fragment = fg
        secTab.title = title
        mlist.add(secTab)
    }

}
