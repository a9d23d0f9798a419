/*
 * Lists unpaid bills and lets the user select them one at a time or all at once. Each selection
 * change runs updateAllExpense, which recomputes the displayed total and rebuilds the set of
 * selected bill ids. The pay button joins those ids with commas and opens PayModeListActivity with
 * chargeType "1". A year picker in the toolbar stores the chosen year in the presenter and asks it
 * to fetch bills again. Every onResume asks the presenter for contact data and payment status
 * again, so the list refreshes when the user returns, for example from the payment screen.
 */
package com.zaltarix.ui.activity.property

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.pay.PayDataToServerBean
import com.zaltarix.model.property.WaitBillModel
import com.zaltarix.presenter.WaitBillPresenter
import com.zaltarix.presenter.contract.WaitBillContract
import com.zaltarix.ui.adapter.WaitBillAdapter
import com.umeng.analytics.MobclickAgent

import cn.qqtheme.framework.picker.NumberPicker

import java.text.DecimalFormat
import java.util.Calendar

/**
 * 待缴账单
 */

class WaitBillActivity : BaseActivity<WaitBillPresenter>(), WaitBillContract.View {

    /**
     * Assigned in showWaitBillView; updateAllExpense throws NullPointerException if it runs before
     * then.
     */
    private var waitBillAdapter: WaitBillAdapter? = null
    /**
     * Rebuilt on every updateAllExpense call and read by the pay button; as a set, a repeated id
     * is kept once.
     */
    private var billIds = HashSet<String?>()

    companion object {
        // Kept in the companion, so every instance shares one value through
        // WaitBillActivity.finishPayData.
        var finishPayData: PayDataToServerBean? = null
    }

    override fun thisContext(): WaitBillActivity = this

    override fun getLayout(): Int = R.layout.activity_wait_bill_layout

    override fun initInject() = activityComponent.inject(this)

    override fun initEventAndData() {
        setSimulateToolBar("待缴账单")
        findViewById<TextView>(R.id.toolbarRightTextView).text = "选择年份"
        findViewById<TextView>(R.id.toolbarRightTextView).setOnClickListener {
            // The picker offers years from 2008 through the current year and starts on the current
            // year.
            val selectedYear = Calendar.getInstance().get(Calendar.YEAR)
            val picker = NumberPicker(this)
            picker.setOffset(2)
            picker.setRange(2008, selectedYear)
            picker.setSelectedItem(selectedYear)
            picker.setLabel("年")
            picker.setOnNumberPickListener(object : NumberPicker.OnNumberPickListener() {
                override fun onNumberPicked(index: Int, number: Number?) {
                    // requestGetPayChargeByYear takes no argument, so the chosen year reaches it
                    // only through selectYear, which must be set first.
                    mPresenter.selectYear = number.toString()
                    mPresenter.requestGetPayChargeByYear()
                }
            })
            picker.show()
        }
    }

    override fun showContentView() {

        findViewById<ImageView>(R.id.propertyBillAllSelected).setOnClickListener {
            // Flips the select-all icon, and the new state is then copied onto every item.
            findViewById<ImageView>(R.id.propertyBillAllSelected).isSelected = !findViewById<ImageView>(R.id.propertyBillAllSelected).isSelected

            // With a null or empty list only the icon changes; the total is not recomputed.
            if (ObjectUtils.isNotEmpty(waitBillAdapter?.data)) {
                val list = waitBillAdapter?.data ?: throw NullPointerException()
                list.forEach {
                    it.isSelected = findViewById<ImageView>(R.id.propertyBillAllSelected).isSelected
                }
                updateAllExpense()
                waitBillAdapter?.notifyDataSetChanged()
            }
        }

        findViewById<Button>(R.id.payButton).setOnClickListener {
            // This local string shadows the field of the same name and is built in set iteration
            // order, not list order.
            var billIds = ""
            for (item: String? in this.billIds) {
                billIds += item + ","
            }
            // Empty when no selected item has a non-empty id, even if the displayed total is above
            // zero.
            if (billIds.isEmpty()) {
                ToastUtils.showShort("请选择需要缴纳的账单")
            } else {
                // Drops the trailing comma, e.g. "7,9," becomes "7,9".
                billIds = billIds.substring(0, billIds.length - 1)
                val bun = Bundle()
                bun.putString("billIds", billIds)
                bun.putString("chargeType", "1")
                navigator.navigateTo(this, PayModeListActivity::class.java, bun)
            }
        }

    }

    override fun showWaitBillView(waitBillBeans: ArrayList<WaitBillModel>) {
        findViewById<RecyclerView>(R.id.billRecyclerView).layoutManager = LinearLayoutManager(thisContext())
        waitBillAdapter = WaitBillAdapter(waitBillBeans)
        findViewById<RecyclerView>(R.id.billRecyclerView).adapter = waitBillAdapter
        updateAllExpense()
        // Only taps on propertyBillSelected toggle an item; other child clicks are ignored.
        waitBillAdapter?.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.propertyBillSelected) {
                val data = waitBillAdapter?.data ?: throw NullPointerException()
                val model = data[position]
                // A null entry keeps its state, but the total is still recomputed and the list
                // redrawn.
                if (model != null) {
                    val selected = (waitBillAdapter?.data ?: throw NullPointerException())[position]?.isSelected
                            ?: throw NullPointerException()
                    model.isSelected = !selected
                }
                updateAllExpense()
                waitBillAdapter?.notifyDataSetChanged()
            }
        }
    }

    private fun updateAllExpense() {
        var allExpense = 0.00
        // A fresh set on each call means deselected bills drop out of the ids.
        billIds = HashSet<String?>()
        (waitBillAdapter?.data ?: throw NullPointerException()).forEach waitBillAdapter@ {
            if (it.isSelected) {
                // A selected bill counts toward the total even when it has no id and so is left
                // out of billIds.
                allExpense += (it.expense + it.overdue)
                if (it.waitBillId == null || it.waitBillId!!.isEmpty()) {
                    return@waitBillAdapter
                }
                billIds.add(it.waitBillId)
            }
        }
        val df = DecimalFormat("#0.00")
        // Two decimals with a leading zero, e.g. 120.5 plus 3 shows "￥ 123.50".
        findViewById<TextView>(R.id.propertyBillAllExpense).text = "￥ " + df.format(allExpense)
    }

    /**
     * Errors reported by the presenter are ignored here.
     */
    override fun showError(msg: String?) {
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        //获取联系方式
        mPresenter.getContactData()
        mPresenter.requestPayUpdatePayStatus()
        MobclickAgent.onResume(this)
    }

}
