/*
 * Shows a share list of people grouped under section headers in a vertical RecyclerView.
 * initEventAndData builds a fixed list in which each header entry is followed by the person
 * entries belonging to it. It then hands the list to PeopleShareAdapter and attaches the adapter
 * and a linear layout manager. Other screens open it through getCallingIntent.
 */
package com.zaltarix.ui.activity.security

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zaltarix.R
import com.zaltarix.base.SimpleActivity
import com.zaltarix.model.PeopleModel
import com.zaltarix.model.PeopleSectionModel
import com.zaltarix.ui.adapter.PeopleShareAdapter
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.common_layout_toolbar_tran_and_recyclerview.*

/**
 * 共享  未实例
 */
class SecurityShareActivity : SimpleActivity() {
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun getLayout(): Int {
        return R.layout.common_layout_toolbar_tran_and_recyclerview
    }

    lateinit var  mPeopleAdapter: PeopleShareAdapter

    override fun initEventAndData() {
        setSimulateToolBar("分享")

        // Entries are kept in display order: the two built with true and a title open the groups,
        // and the person entries after each one fall under it, so moving an entry changes its
        // group.
        val mData = ArrayList<PeopleSectionModel>()
        mData.add(PeopleSectionModel(true, "家人"))
        mData.add(PeopleSectionModel(PeopleModel("张一一", null, null)))
        mData.add(PeopleSectionModel(PeopleModel("张二二", null, null)))
        mData.add(PeopleSectionModel(PeopleModel("张三三", null, null)))

        mData.add(PeopleSectionModel(true, "租客"))
        mData.add(PeopleSectionModel(PeopleModel("李四", null, null)))
        mData.add(PeopleSectionModel(PeopleModel("王五", null, null)))
        mPeopleAdapter = PeopleShareAdapter( mData)

        // A vertical, non-reversed layout stacks the sections from top to bottom in list order.
        commonRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        commonRecyclerView.adapter = mPeopleAdapter
        mPeopleAdapter.setOnItemClickListener { _, _, _ -> }
        commonRecyclerView.addOnItemTouchListener(object : OnItemChildClickListener(){
            override fun onSimpleItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

            }

        })
    }

    companion object {
        /**
         * Builds an explicit intent for this activity with no extras; initEventAndData reads none,
         * so nothing more is needed to start it.
         */
        fun getCallingIntent(context: Context): Intent {
            val intent = Intent(context, SecurityShareActivity::class.java)
            return intent
        }
    }

}
