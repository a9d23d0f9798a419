/*
 * Lets the user build a licence plate and sends it on: a picker fills the leading part in
 * parkingCarNumber, the user types the rest into carNoEdit, and the confirm button joins the two.
 * The intent extra go.home.EXTRA_ADD_PARKING_CAR_TAG picks the next step. Tag 0 opens
 * ParkingAddResidueActivity with the plate. Tag 1 returns the plate to the caller.
 * showAddressPickerView must create the picker before its listeners are attached.
 */
package com.zaltarix.ui.activity.property

import android.content.Intent
import android.os.Bundle
import android.view.View

import cn.qqtheme.framework.picker.OptionPicker

import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.R
import com.zaltarix.base.SimpleActivity
import com.zaltarix.ui.picker.PickersUntil
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_parking_add_layout.*

class ParkingAddActivity : SimpleActivity() {
    override fun getLayout() = R.layout.activity_parking_add_layout

    // Created once in showAddressPickerView and reused on every tap of parkingCarNumber.
    private var picker: OptionPicker? = null

    override fun initEventAndData() {
        setSimulateToolBar("新增车辆")
        showAddressPickerView()
    }
    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
    }
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }
    /**
     * 选择地址
     */
    private fun showAddressPickerView() {
        picker = PickersUntil.createCarNumberPicker(this)
        // The field starts with the text returned by PickersUntil.getAddressText, so the plate
        // always has a leading part even if the picker is never opened.
        parkingCarNumber.text = PickersUntil.getAddressText()

        parkingCarNumber.setOnClickListener(View.OnClickListener {
            // The current field text goes to changeSelected before show, so the picker opens on
            // the value already displayed.
            PickersUntil.changeSelected(picker!!, parkingCarNumber.text.toString())
            picker?.show()
        })

        picker?.setOnOptionPickListener(object : OptionPicker.OnOptionPickListener() {
            override fun onOptionPicked(index: Int, item: String?) {
                parkingCarNumber.text = item
                // Each pick is also handed to PickersUntil.putSingleLocalText.
                PickersUntil.putSingleLocalText(item)
            }
        })

        //点击确定拿到车牌
        addParkingCar.setOnClickListener({
            // Nothing happens while carNoEdit is empty. A missing tag counts as 0, and tags other
            // than 0 or 1 do nothing.
            if (ObjectUtils.isNotEmpty(carNoEdit.text)) {
                //开通
                val tag = intent.getIntExtra("go.home.EXTRA_ADD_PARKING_CAR_TAG", 0)
                if (tag == 0) {
                    val bundle = Bundle()
                    // The plate is the picker text followed by the typed text, so "X" plus "123"
                    // gives "X123".
                    bundle.putString("go.home.EXTRA_LICENSE_PLATE_NUMBER", parkingCarNumber.text.toString() + carNoEdit.text.toString())
                    navigator.navigateTo(this@ParkingAddActivity, ParkingAddResidueActivity::class.java, bundle)
                }
            }
            if (ObjectUtils.isNotEmpty(carNoEdit.text)) {
                //补缴
                val tag = intent.getIntExtra("go.home.EXTRA_ADD_PARKING_CAR_TAG", 0)
                if (tag == 1) {
                    val intent = Intent()
                    intent.putExtra("go.home.EXTRA_LICENSE_PLATE_NUMBER", parkingCarNumber.text.toString() + carNoEdit.text.toString())
                    // Result code 1 carries the plate under the same key used for the forward
                    // navigation; finish hands control back to the caller.
                    setResult(1, intent)
                    finish()
                }
            }
        })
    }
}
