/*
 * Shows the details of one parking space passed in the launching intent: a title with its number,
 * the rental period, and a horizontal list of plate numbers followed by add and remove items.
 * initEventAndData stores that space on the presenter and renders it at once, while the contract
 * overrides let the presenter drive the rest of the screen. The adapter field is state shared by
 * rendering and the click handlers: delete mode lives on it, and item clicks remove plates only
 * while that mode is on. A plate entered on the add screen comes back through onActivityResult and
 * goes to the presenter.
 */
package com.zaltarix.ui.activity.property

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.SpanUtils
import com.zaltarix.R
import com.zaltarix.app.RequestCodeCons
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.parking.InformationBean
import com.zaltarix.data.bean.parking.ParkingInfoDataRowsBean
import com.zaltarix.presenter.ParkingInfoPresenter
import com.zaltarix.presenter.contract.ParkingInfoContract
import com.zaltarix.ui.adapter.ParkingInfoNumberAdapter
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_parking_info_layout.*

/**
 * 停车缴费之: 车位详情
 */
class ParkingInfoActivity : BaseActivity<ParkingInfoPresenter>(), ParkingInfoContract.View {

    @Override
    override fun onResume() {
        super.onResume()
        // Paired with the call in onPause so the analytics SDK sees each visit to this screen open
        // and close.
        MobclickAgent.onResume(this)
    }

    @Override
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun thisContext(): Activity {
        return this
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return R.layout.activity_parking_info_layout
    }

    override fun initEventAndData() {
        mPresenter.getContactData()
        // The space is kept on the presenter before anything is shown, so later presenter requests
        // can use it.
        mPresenter.selectedParkingDataInfo = intent.getParcelableExtra("go.home.EXTRA_PAY_PARK_INFO")
        if (mPresenter.selectedParkingDataInfo != null) {
            // The null check backs the !!; with no extra the screen gets no title, period or plate
            // list.
            showParkingInfoView(mPresenter.selectedParkingDataInfo!!)
        }
    }

    /**
     * 显示车位信息
     */
    override fun showParkingInfoView(data: ParkingInfoDataRowsBean) {
        // With parkingNumber "12" the title reads "12号车位详情".
        setSimulateToolBar(data.parkingNumber + "号车位详情")
        if (ObjectUtils.isNotEmpty(data.information)) {
            // ObjectUtils.isNotEmpty is false for null, so the !! only runs on present data.
            handleDuration(data.information!!)
        }
        parkingCarRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        if (data.parkingCarNoList != null) {
            // Without a plate list the field keeps its previous value, which is null on the first
            // call.
            adapter = ParkingInfoNumberAdapter(data.parkingCarNoList!!)
        }
        // add view
        val footerView = LayoutInflater.from(this).inflate(R.layout.item_parking_number_add, null)
        // reduce view
        val footerViewReduce = LayoutInflater.from(this).inflate(R.layout.item_parking_number_reduce, null)
        // The footers are attached only when an adapter exists, which needs a plate list, empty
        // or not. The add item and then the remove item follow the plates in that order.
        adapter?.addFooterView(footerView, -1, LinearLayout.HORIZONTAL)
        adapter?.addFooterView(footerViewReduce, -1, LinearLayout.HORIZONTAL)
        parkingCarRecyclerView.adapter = adapter
        // ------------------------事件监听----------------------------------------------------------------------------------
        // 添加车牌号码
        footerView.setOnClickListener {
            val bundle = Bundle()
            // The tag 1 goes to the add screen, and the request code is matched in
            // onActivityResult.
            bundle.putInt("go.home.EXTRA_ADD_PARKING_CAR_TAG", 1)
            navigator.navigateTo(this@ParkingInfoActivity, ParkingAddActivity::class.java,
                    bundle, RequestCodeCons.REQUEST_PARKING_CAR_NUMBER)
        }
        // 移除车牌号码
        footerViewReduce.setOnClickListener {
            // This toggles delete mode. The 完成 button is shown on entering the mode and hidden
            // again on leaving it.
            adapter?.isEdit = !(adapter!!.isEdit)
            adapter?.notifyDataSetChanged()
            if (adapter!!.isEdit) {
                toolbarRightTextView.visibility = View.VISIBLE
            } else {
                toolbarRightTextView.visibility = View.GONE
            }
        }
        // The lambda's adapter parameter shadows the field, so the mode check reaches the field
        // through this@ParkingInfoActivity.
        adapter?.setOnItemClickListener { adapter, _, position ->
            if (this@ParkingInfoActivity.adapter?.isEdit == true) {
                // This removes the clicked position from the bean's own list, then refreshes
                // through the clicked adapter.
                data.parkingCarNoList!!.removeAt(position)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * 显示内容
     */
    override fun showContentView() {
        parkingRenewals.setOnClickListener {
            val bun = Bundle()
            bun.putString("go.home.EXTRA_LICENSE_PLATE_NUMBER", "go.home.EXTRA_LICENSE_PLATE_NUMBER")
            // The renewal screen gets the same parcelable this activity was started with.
            bun.putParcelable("go.home.EXTRA_PAY_PARK_INFO", intent.getParcelableExtra("go.home.EXTRA_PAY_PARK_INFO"))
            navigator.navigateTo(this, ParkingRentFeesActivity::class.java, bun)
        }
        // This text belongs to the button that the remove item shows and hides.
        toolbarRightTextView.text = "完成"
        toolbarRightTextView.setOnClickListener {
            // Finishing delete mode sends the presenter an empty string with the flag true, rather
            // than a plate.
            mPresenter.requestUpdateInformation("", true)
        }
    }

    /**
     * activity result
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // An empty result returns here, so a closed add screen with no data changes nothing.
        data ?: return
        when (requestCode) {
            RequestCodeCons.REQUEST_PARKING_CAR_NUMBER -> {
                // Only result code 1 carries a plate. Other codes for this request are ignored.
                if (resultCode == 1) {
                    val tempNumber = data.getStringExtra("go.home.EXTRA_LICENSE_PLATE_NUMBER")
                    mPresenter.requestUpdateInformation(tempNumber)
                }
            }
        }
    }

    /**
     * 处理时长
     *
     * @param information 信息
     */
    fun handleDuration(information: InformationBean) {
        // Only a positive expireTime adds the countdown. Null, zero or a negative value show just
        // the plain period.
        val expireTime = information.expireTime
        if (expireTime != null && expireTime > 0) {
            // With expireTime 5 the period is followed by "(还有5天过期)", and setForegroundColor turns
            // that last part orange.
            val rentTime = SpanUtils()
                    .append("租赁时间: ${information.startTime} ~ ${information.endTime}")
                    .appendLine("(还有${expireTime}天过期)").setForegroundColor(resources.getColor(R.color.orange))
                    .create()
            rentDuration.text = rentTime
        } else {
            val rentTime = "租赁时间: ${information.startTime} ~ ${information.endTime}"
            rentDuration.text = rentTime
        }
    }

    // This is set by showParkingInfoView and read by the footer and item click handlers.
    var adapter: ParkingInfoNumberAdapter? = null
}
