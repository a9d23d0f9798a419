/*
 * Shows the shipping details of one order. initEventAndData reads the order number and image URL
 * from the launching intent, passes the order number to the presenter and asks it to load. It then
 * loads the product image with Glide. The presenter answers through showLogisticalView, which
 * fills in the carrier name, tracking code and phone number. orderNo has to be set on the
 * presenter before getContactData is called.
 */
package com.velvovio.obsessive.exchange.ui.activity.cart

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.store.LogisticalBean
import com.zaltarix.presenter.LogisticalPresenter
import com.zaltarix.presenter.contract.LogisticalContract

/**
 * 邮件号查询
 */
@Suppress("JoinDeclarationAndAssignment")
class LogisticalActivity : BaseActivity<LogisticalPresenter>(), LogisticalContract.View {
    override fun thisContext(): Activity {
        return this
    }

    override fun showContentView() {

    }

    override fun initInject() {
        // Injection into the activity component happens through this hook, which the base class
        // calls.
        activityComponent.inject(this)
    }

    override fun getLayout(): Int {
        return com.zaltarix.R.layout.acitivity_logistical
    }

    override fun initEventAndData() {
        setSimulateToolBar("商品物流")
        // The order number must be on the presenter before the request below, which reads it;
        // getStringExtra gives null if the extra is absent.
        mPresenter.orderNo = intent.getStringExtra("order_no")
        mPresenter.getContactData()

        // The image URL comes from the "order_img" extra and is loaded straight into the goodImage
        // view.
        Glide.with(this).load(intent.getStringExtra("order_img")).into(findViewById<View>(com.zaltarix.R.id.goodImage) as ImageView)

    }

    @SuppressLint("WrongViewCast")
    override fun showLogisticalView(data: LogisticalBean.LogisticalDataBean?) {
        val freightCompanyView: TextView = findViewById<TextView>(com.zaltarix.R.id.freight_company_name)
        // data is unwrapped with !!, so a null result from the presenter throws here instead of
        // leaving the fields blank.
        freightCompanyView.setText(data!!.freight_company_name)

        val deliveryCodeView: TextView = findViewById<TextView>(com.zaltarix.R.id.delivery_code)
        deliveryCodeView.setText(data.delivery_code)
        val mobileView: TextView = findViewById<TextView>(com.zaltarix.R.id.mobile)
        mobileView.setText(data.mobile)
    }

}
