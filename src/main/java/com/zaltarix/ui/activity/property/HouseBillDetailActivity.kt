/*
 * Shows one month's bill items split into an unpaid tab and a paid tab. showContentView reads the
 * year and month from the intent into the presenter, sets the title and wires the two tab headers.
 * showHouseBillDetailView sorts the received items into waitPayList and payList by payStatus,
 * writes each tab's count into its header, and shows the unpaid tab first. Both tab switches go
 * through updateAdapterList, which replaces billAdapter each time. The two lists are only appended
 * to, so they keep every item passed in so far.
 */
package com.zaltarix.ui.activity.property

import android.app.Activity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.property.charge.WaitBillBean
import com.zaltarix.model.intent.HouseBillIntentData
import com.zaltarix.presenter.HouseBillDetailPresenter
import com.zaltarix.presenter.contract.HouseBillDetailContract
import com.zaltarix.ui.adapter.HouseBillDetailAdapter
import com.umeng.analytics.MobclickAgent

class HouseBillDetailActivity : BaseActivity<HouseBillDetailPresenter>(), HouseBillDetailContract.View {
  var waitPayList : MutableList<WaitBillBean> = mutableListOf()
  var payList : MutableList<WaitBillBean> = mutableListOf()
  /**
   * Set only by updateAdapterList, which both tab handlers and showHouseBillDetailView call.
   */
  private lateinit var billAdapter :HouseBillDetailAdapter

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

  override fun getLayout(): Int = R.layout.activity_house_bill_detail_layout

  override fun initEventAndData() {
    mPresenter.getContactData()
  }

  override fun showContentView() {
    // Reads the parcel under the same key HouseBillActivity writes; the cast expects that exact
    // type.
    mPresenter.houseBillIntentData = intent.getParcelableExtra("HouseBillIntentData") as HouseBillIntentData
    // Builds the title as year + "年" + month + "月房屋账单详情", using the strings as stored.
    setSimulateToolBar(mPresenter.houseBillIntentData.year+ "年"+ mPresenter.houseBillIntentData.month+ "月房屋账单详情")
    // The selected tab gets orange text and an orange bar, and the other tab gets gray text and a
    // white bar.
    findViewById<TextView>(R.id.waitBillItems).setOnClickListener {
      updateAdapterList(0)
      billAdapter.notifyDataSetChanged()
      findViewById<TextView>(R.id.waitBillItems).setTextColor(resources.getColor(R.color.orange))
      findViewById<TextView>(R.id.finishBillItems).setTextColor(resources.getColor(R.color.gray_9))
      findViewById<View>(R.id.waitBillItemBar).setBackgroundColor(resources.getColor(R.color.orange))
      findViewById<View>(R.id.finishBillItemBar).setBackgroundColor(resources.getColor(R.color.white))
    }

    findViewById<TextView>(R.id.finishBillItems).setOnClickListener {
      updateAdapterList(1)
      billAdapter.notifyDataSetChanged()
      findViewById<TextView>(R.id.finishBillItems).setTextColor(resources.getColor(R.color.orange))
      findViewById<TextView>(R.id.waitBillItems).setTextColor(resources.getColor(R.color.gray_9))
      findViewById<View>(R.id.waitBillItemBar).setBackgroundColor(resources.getColor(R.color.white))
      findViewById<View>(R.id.finishBillItemBar).setBackgroundColor(resources.getColor(R.color.orange))
    }
  }


  override fun thisContext(): Activity = this

  override fun showHouseBillDetailView(lists: List<WaitBillBean>) {

    // Counts and sorts before the first adapter is built, so the unpaid list is filled when the
    // tab is first shown.
    showHouseBillDetailCount(lists)
    findViewById<RecyclerView>(R.id.billRecyclerView).layoutManager = LinearLayoutManager(thisContext())
    updateAdapterList(0)
  }

  /**
   * Items with payStatus "0" go to waitPayList, and those with "1" or "2" go to payList. Any other
   * status is left out of both lists and both counts. For example, statuses "0","1","2","3" give
   * 待缴(1) and 已缴(2).
   */
  private fun showHouseBillDetailCount( lists: List<WaitBillBean>) {
    var waitPayCount = 0
    var payCount = 0
    lists.forEach {
      if (it.payStatus == "0"){//"待缴笔数",
        waitPayCount++
        waitPayList.add(it)
      }
      if (it.payStatus == "1"||it.payStatus == "2"){//"已缴笔数",
        payCount++
        payList.add(it)
      }
    }
    findViewById<TextView>(R.id.waitBillItems).text = "待缴($waitPayCount)"
    findViewById<TextView>(R.id.finishBillItems).text = "已缴($payCount)"
  }

  /**
   * Flag 0 picks the unpaid list, and 1 or any other value picks the paid list. The list itself is
   * handed to the new adapter, not a copy, and the flag is set on it too.
   */
  private fun updateAdapterList(flag : Int) {
   val list = when (flag) {
      0 -> waitPayList
      1 -> payList
      else ->{ payList }
    }
    billAdapter = HouseBillDetailAdapter(list)
    billAdapter.flag = flag
    findViewById<RecyclerView>(R.id.billRecyclerView).adapter = billAdapter
  }
}
