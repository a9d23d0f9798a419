/*
 * Lists visitors or tenants in a paged list, chosen by an int extra. initEventAndData reads the
 * type, sets the title, hides the visitor-auth section for tenants and asks the presenter for
 * data. The first page arrives in showVisitorManagementView, which builds a fresh adapter and
 * binds load-more to requestCodeMessageListMore. Further pages are appended by
 * showMoreVisitorManagementView, and showEndVisitorManagementView tells the adapter there is
 * nothing more to load.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.setting.VisitorsRowsBean
import com.zaltarix.presenter.VisitorManagementPresenter
import com.zaltarix.presenter.contract.VisitorManagementContract
import com.zaltarix.ui.adapter.PeopleAdapter
import com.zaltarix.ui.adapter.recyclerViewComponent.SpacesItemDecoration
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_visitor_manager.*

/**
 * 访客、租客人员名单
 */
class VisitorManagementActivity : BaseActivity<VisitorManagementPresenter>(), VisitorManagementContract.View, View.OnClickListener {

    companion object {
        /**
         * These are public getters with private setters, so callers can read the key and type
         * values for the intent but cannot change them.
         */
        var BUNDLE_KEY_TYPE = "bundle_type"
            private set
        var VISITOR_TYPE = 1
            private set
        var TENANT_TYPE = 2
            private set
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.gh_visitorauth_manager_recent_tv -> {
            }
            R.id.gh_visitorauth_manager_cq_tv -> {
            }
            null -> {

            }
            else -> {
            }
        }
    }

    override fun showEndVisitorManagementView() {
        // The !! throws if this is called before the first page has created the adapter.
        peopleAdapter!!.loadMoreEnd()
    }

    override fun showMoreVisitorManagementView(rows: MutableList<VisitorsRowsBean>?) {
        // A null page is ignored entirely, and loadMoreComplete is not called for it.
        if (rows != null) {
            peopleAdapter?.addData(rows)
            peopleAdapter?.loadMoreComplete()
        }
    }

    var mLayoutType: Int = 0
    private var peopleAdapter: PeopleAdapter? = null
    override fun showVisitorManagementView(data: MutableList<VisitorsRowsBean>?) {
        // data!! throws on a null first page. A new adapter is built on every call, so earlier
        // rows are replaced, not merged.
        peopleAdapter = PeopleAdapter(data!!)
        // The check keeps reloads from stacking extra 0.5dp dividers, since the RecyclerView keeps
        // its decorations across adapter changes.
        if (visitorAuthManagerRecyclerView.itemDecorationCount == 0) {
            visitorAuthManagerRecyclerView.addItemDecoration(SpacesItemDecoration(0, ConvertUtils.dp2px(0.5f), resources.getColor(R.color.div_black)))
        }
        visitorAuthManagerRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        visitorAuthManagerRecyclerView.adapter = peopleAdapter
        // The load-more listener is bound again to each new adapter, because it belongs to the
        // adapter and not to the RecyclerView.
        peopleAdapter?.setOnLoadMoreListener({
            mPresenter.requestCodeMessageListMore()
        }, visitorAuthManagerRecyclerView)
    }

    override fun showContentView() {

    }

    override fun thisContext(): Activity {
        return this
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_visitor_manager
    }

    override fun initEventAndData() {
        // A missing extra falls back to VISITOR_TYPE. Any value other than 1 is treated as tenant,
        // for example 2 hides visitorAuthManagerLayout.
        mLayoutType = intent.getIntExtra(BUNDLE_KEY_TYPE, VISITOR_TYPE)
        if (mLayoutType == VISITOR_TYPE) {
            setSimulateToolBar("访客管理")
        } else {
            setSimulateToolBar("租客管理")
            visitorAuthManagerLayout.visibility = View.GONE
        }
        mPresenter.getContactData()
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

}
