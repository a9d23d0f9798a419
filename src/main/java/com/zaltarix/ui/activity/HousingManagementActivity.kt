/*
 * Shows a vertical list of RoomInfoBean rows that ends in a footer button for adding a room. Each
 * onResume asks the presenter for data, and the showRoomListView callback rebuilds the layout
 * manager, adapter and footer from the rows it receives. The footer button sets isAddHouse on the
 * application-wide login model and then opens ChooseLocationHouseActivity. Umeng session tracking
 * is paired across onResume and onPause.
 */
package com.zaltarix.ui.activity

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.widget.Button

import com.blankj.utilcode.util.ConvertUtils
import com.zaltarix.R
import com.zaltarix.app.AndroidApplication
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.login.RoomInfoBean
import com.zaltarix.presenter.HousingManagementPresenter
import com.zaltarix.presenter.contract.HousingManagementContract
import com.zaltarix.ui.activity.login.ChooseLocationHouseActivity
import com.zaltarix.ui.adapter.HousingMangementAdapter
import com.zaltarix.ui.adapter.recyclerViewComponent.SpacesItemDecoration
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_house_mangement_layout.*

class HousingManagementActivity : BaseActivity<HousingManagementPresenter>(), HousingManagementContract.View {


    override fun thisContext(): Activity {
        return this
    }


    // Each showRoomListView call replaces this with a new instance, so it holds only the latest
    // rows. It is null until the first call.
    private var housingMangementAdapter: HousingMangementAdapter? = null


    override fun showRoomListView(rows: List<RoomInfoBean>?) {
        val linearLayout = LinearLayoutManager(this)
        commonRecyclerView.layoutManager = linearLayout
        // A null rows list stays null through the safe call and reaches the adapter as null.
        // Otherwise toMutableList gives the adapter its own copy.
        housingMangementAdapter = HousingMangementAdapter(rows?.toMutableList())
        // Only add the divider once, since the list is rebuilt on every resume
        if (commonRecyclerView.itemDecorationCount == 0) {
            commonRecyclerView.addItemDecoration(SpacesItemDecoration(0, ConvertUtils.dp2px(0.5f), this.resources.getColor(R.color.div_black)))
        }
        // A new footer is inflated on every call. The adapter is also new each time, so footers do
        // not pile up across reloads.
        val footerView = LayoutInflater.from(this).inflate(R.layout.activity_house_mangement_layout_footer, null)
        housingMangementAdapter?.addFooterView(footerView)

        val addHouseButton = footerView.findViewById<Button>(R.id.addHouse)
        addHouseButton.setOnClickListener {
            AndroidApplication.getLoginModel().isAddHouse = true
            navigator.navigateTo(this@HousingManagementActivity, ChooseLocationHouseActivity::class.java)
        }
        commonRecyclerView.adapter = housingMangementAdapter
        housingMangementAdapter!!.setOnItemClickListener { baseQuickAdapter, view, i ->
        }

    }

    override fun showContentView() {
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this);
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_house_mangement_layout
    }

    override fun initEventAndData() {
        setSimulateToolBar("住房管理")
    }

    override fun onResume() {
        super.onResume()
        // Data is fetched on every resume, including when the user comes back from the screen
        // opened by the footer button.
        mPresenter.getContactData()
        MobclickAgent.onResume(this);
    }


}
