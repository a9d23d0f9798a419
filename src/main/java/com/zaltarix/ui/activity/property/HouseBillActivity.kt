/*
 * Shows a list of house bills for one year, lets the user switch the year and opens a month's bill
 * details on tap. On start, initEventAndData asks the presenter to load its data and wires the
 * toolbar's right-hand text as a year chooser. A picked year is stored in the presenter's
 * selectYear before the year request is made. showHouseBillView is the contract callback that
 * renders the result, and selectYear plus the tapped row's month are passed to
 * HouseBillDetailActivity, so the detail screen uses whatever year is held in the presenter at tap
 * time.
 */
package com.zaltarix.ui.activity.property

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import cn.qqtheme.framework.picker.NumberPicker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.model.intent.HouseBillIntentData
import com.zaltarix.model.property.HouseBillModel
import com.zaltarix.presenter.HouseBillPresenter
import com.zaltarix.presenter.contract.HouseBillContract
import com.zaltarix.ui.adapter.HouseBillAdapter
import com.umeng.analytics.MobclickAgent
import java.util.Calendar
import java.util.Date

class HouseBillActivity : BaseActivity<HouseBillPresenter>(), HouseBillContract.View {
  override fun onResume() {
    super.onResume()
    MobclickAgent.onResume(this)
  }

  override fun onPause() {
    super.onPause()
    MobclickAgent.onPause(this)
  }

  override fun initInject() {
    activityComponent.inject(this)
  }

  override fun getLayout(): Int = R.layout.common_layout_toolbar_tran_and_recyclerview

  /**
   * Starts the presenter's load first, then sets the toolbar title and turns the toolbar's right
   * text into a "choose year" button.
   */
  override fun initEventAndData() {
    mPresenter.getContactData()
    setSimulateToolBar("房屋账单")
    findViewById<TextView>(R.id.toolbarRightTextView).text = "选择年份"
    findViewById<TextView>(R.id.toolbarRightTextView).setOnClickListener {
      // The current year is read fresh on every click, so the picker's upper bound follows the
      // device clock.
      val date = Date()
      val today = Calendar.getInstance()
      today.time = date
      val year = today.get(Calendar.YEAR)
      val picker = NumberPicker(this)
      picker.setOffset(2)
      // The choices run from 2008 up to the current year inclusive, and the current year is
      // preselected.
      picker.setRange(2008, year)//数字范围
      picker.setSelectedItem(year)
      picker.setLabel("年")
      picker.setOnNumberPickListener(object : NumberPicker.OnNumberPickListener() {
        override fun onNumberPicked(position: Int, number: Number?) {
          // The picked number is saved as text on the presenter, and the same field is later sent
          // to the detail screen.
          mPresenter.selectYear = number.toString()
          mPresenter.requestGetRoomChargeByYear()
        }
      })
      picker.show()
    }
  }

  override fun thisContext(): Activity = this

  override fun showContentView() {}

  /**
   * Each call sets a new layout manager and a new adapter over a mutable copy of the models,
   * replacing any earlier list.
   */
  override fun showHouseBillView(createHouseBillModels: List<HouseBillModel>) {
    findViewById<RecyclerView>(R.id.commonRecyclerView).layoutManager = LinearLayoutManager(thisContext())
    val billAdapter = HouseBillAdapter(createHouseBillModels.toMutableList())

    findViewById<RecyclerView>(R.id.commonRecyclerView).adapter = billAdapter
    // Only child views that the adapter registers for clicks trigger this, not the whole row.
    billAdapter.setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener { _, _, position ->
      navigator.navigateTo(this, HouseBillDetailActivity::class.java, Bundle().apply {
        // The key "HouseBillIntentData" must match the key HouseBillDetailActivity reads in
        // showContentView.
        this.putParcelable("HouseBillIntentData", HouseBillIntentData(mPresenter.selectYear, billAdapter.getItem(position)?.month!!))
      })
    })
  }
}
