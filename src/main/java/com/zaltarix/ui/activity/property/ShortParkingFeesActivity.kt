/*
 * Looks up a temporary-parking fee by licence plate and hands the result on to payment. The plate
 * is built from two parts: a prefix the user picks from an OptionPicker shown on the
 * parkingCarNumber button, and the rest of the plate typed into carNoEdit. initEventAndData starts
 * the presenter. The contract callbacks then wire the picker, the search and pay buttons, and the
 * result panel. Pressing pay opens PayModeListActivity with chargeType "3" and the plate shown in
 * the result panel.
 */
package com.zaltarix.ui.activity.property

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import cn.qqtheme.framework.picker.OptionPicker

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.parking.ShortParkingDataBean
import com.zaltarix.presenter.ShortParkingFeesPresenter
import com.zaltarix.presenter.contract.ShortParkingFeesContract
import com.zaltarix.ui.picker.PickersUntil
import com.umeng.analytics.MobclickAgent

/**
 * 临停缴费
 */

class ShortParkingFeesActivity : BaseActivity<ShortParkingFeesPresenter>(), ShortParkingFeesContract.View {

    /**
     * Created in showAddressPickerView; the button's click listener throws NullPointerException if
     * it is still null.
     */
    private var picker: OptionPicker? = null

    override fun thisContext(): Activity = this

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int = R.layout.activity_short_parking_layout

    override fun initEventAndData() {
        setSimulateToolBar("临停缴费")
        mPresenter.getContactData()
    }

    override fun showAddressPickerView() {
        // The button text doubles as the stored plate prefix, which the search later joins with
        // the typed part.
        findViewById<Button>(R.id.parkingCarNumber).text = PickersUntil.getAddressText()
        picker = PickersUntil.createCarNumberPicker(this)
        findViewById<Button>(R.id.parkingCarNumber).setOnClickListener {
            // The current button text is passed to PickersUntil.changeSelected before the picker
            // is shown.
            PickersUntil.changeSelected(picker ?: throw NullPointerException(),
                    findViewById<Button>(R.id.parkingCarNumber).text.toString())
            picker?.show()
        }
        picker?.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
            override fun onOptionPicked(index: Int, item: String?) {
                findViewById<Button>(R.id.parkingCarNumber).text = item
                // The picked item goes both onto the button and to
                // PickersUntil.putSingleLocalText.
                PickersUntil.putSingleLocalText(item)
            }
        })
    }

    override fun showContentView() {
        findViewById<Button>(R.id.searchParkingFees).setOnClickListener {
            // Only the typed part is checked for emptiness; the prefix on the button is used as it
            // stands.
            if (ObjectUtils.isNotEmpty(findViewById<EditText>(R.id.carNoEdit).text.toString())) {
                // The query is prefix plus typed text with no separator, e.g. "A" and "12345" give
                // "A12345".
                mPresenter.requestGetCarParkingInfo(findViewById<Button>(R.id.parkingCarNumber).text.toString() +
                        findViewById<EditText>(R.id.carNoEdit).text.toString())
                KeyboardUtils.hideSoftInput(this)
            } else {
                ToastUtils.showShort("请填写车牌号")
            }
        }

        findViewById<Button>(R.id.parkingChargeButton).setOnClickListener {
            val bun = Bundle()
            bun.putString("chargeType", "3")
            // The plate comes from the result panel, which showChargeView fills from data.carno,
            // not from the edit field.
            bun.putString("go.home.EXTRA_LICENSE_PLATE_NUMBER", findViewById<TextView>(R.id.licensePlateNumber).text.toString())
            navigator.navigateTo(this, PayModeListActivity::class.java, bun)
        }
    }

    override fun showChargeView(data: ShortParkingDataBean?) {

        // A null result leaves every view as it was, so an earlier result stays on screen.
        if (data == null) return

        findViewById<Button>(R.id.parkingChargeButton).visibility = View.VISIBLE
        findViewById<View>(R.id.emptyView).visibility = View.GONE
        findViewById<LinearLayout>(R.id.searchParkingInfoView).visibility = View.VISIBLE
        findViewById<TextView>(R.id.licensePlateNumber).text = data.carno
        findViewById<TextView>(R.id.parkingEnterDate).text = data.entertime
        // Splits alltime by 60 into hours and a remainder; for an integer 135 this shows 2小时15分钟.
        findViewById<TextView>(R.id.parkingDuration).text = (data.alltime / 60).toString() + "小时" + (data.alltime % 60) + "分钟"
        // ".0元" is appended literally after conamount.
        findViewById<TextView>(R.id.parkingFees).text = "￥" + data.conamount + ".0元"
    }

    override fun onResume() {
        super.onResume()
        // Paired with MobclickAgent.onPause in onPause.
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

}
