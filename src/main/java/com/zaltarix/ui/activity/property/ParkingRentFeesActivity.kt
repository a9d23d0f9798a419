/*
 * Shows the monthly rent payment for the parking space received in the intent and lets the user
 * pick how many months to pay. initEventAndData stores the space on the presenter before asking it
 * for data, and the presenter answers through showNeedPayView with the monthly fee. The month
 * count TextView is the only state: the step buttons and the pay button all parse it back with
 * toInt. Paying forwards the plate, a charge type, the space and the month count to the payment
 * mode screen.
 */
package com.zaltarix.ui.activity.property

import android.app.Activity
import android.os.Bundle
import java.math.BigDecimal
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.parking.ParkingMonthFeeRentDataBean
import com.zaltarix.presenter.ParkingRentFeesPresenter
import com.zaltarix.presenter.contract.ParkingRentFeesContact
import kotlinx.android.synthetic.main.activity_parking_monthly_fees.*

class ParkingRentFeesActivity : BaseActivity<ParkingRentFeesPresenter>(), ParkingRentFeesContact.View {

    override fun thisContext(): Activity {
        return this
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_parking_monthly_fees
    }

    override fun initEventAndData() {
        setSimulateToolBar("缴费")
        // Set before getContactData so the presenter already holds the space when it loads.
        mPresenter.selectedParkingDataInfo = intent.getParcelableExtra("go.home.EXTRA_PAY_PARK_INFO")
        mPresenter.getContactData()
    }

    override fun showContentView() {
        payButton.setOnClickListener {
            val bun = Bundle()
            bun.putString("go.home.EXTRA_LICENSE_PLATE_NUMBER", intent.
                    getStringExtra("go.home.EXTRA_LICENSE_PLATE_NUMBER"))
            // The charge type is sent as a fixed string.
            bun.putString("chargeType", "4")
            bun.putParcelable("go.home.EXTRA_PAY_PARK_INFO", mPresenter.selectedParkingDataInfo)
            // This parses the displayed count, which showNeedPayView starts at "1".
            bun.putInt("go.home.EXTRA_PAY_MONTH_COUNT", monthCount.text.toString().toInt())
            navigator.navigateTo(this, PayModeListActivity::class.java, bun)
        }
    }

    /**
     * 需要支付
     */
    override fun showNeedPayView(dataBean: ParkingMonthFeeRentDataBean?) {
        // A null bean leaves the price fields empty and the step buttons without listeners.
        dataBean ?: return
        // The first render prints feeMoney as received, e.g. "￥150/月" and a total of "￥150" for
        // one month.
        parkingMonthlyRentFees.text = "￥${dataBean.feeMoney}/月"
        propertyBillAllExpense.text = "￥${dataBean.feeMoney}"
        monthCount.text = "1"
        monthCountReduce.setOnClickListener {
            // The count never goes below 1, so clicks at 1 do nothing.
            if (monthCount.text.toString().toInt() > 1) {
                monthCount.text = (monthCount.text.toString().toInt() - 1).toString()
                // The total is months times the monthly fee as a BigDecimal. With feeMoney "150" and 2
                // months it shows "￥300", in the same form as the raw "￥150" on the first line.
                propertyBillAllExpense.text = "￥" + BigDecimal(dataBean.feeMoney!!.toString()).multiply(BigDecimal(monthCount.text.toString().toInt())).toPlainString()
            }
        }
        monthCountIncrease.setOnClickListener {
            // There is no upper limit. Each click adds one month and recomputes the total, so 3
            // months at 150 shows "￥450".
            monthCount.text = (monthCount.text.toString().toInt() + 1).toString()
            propertyBillAllExpense.text = "￥" + BigDecimal(dataBean.feeMoney!!.toString()).multiply(BigDecimal(monthCount.text.toString().toInt())).toPlainString()
        }
    }
}
