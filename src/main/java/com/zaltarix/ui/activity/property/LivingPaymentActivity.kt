/*
 * Shows the living-payment menu. showContentView gives each entry its click action. The water,
 * electricity, gas and broadband entries open the Alipay app through an intent URI that carries a
 * category code. The property and parking entries open in-app screens instead.
 */
package com.zaltarix.ui.activity.property

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.presenter.LivingPaymentPresenter
import com.zaltarix.presenter.contract.LivingPaymentContract
import com.umeng.analytics.MobclickAgent

class LivingPaymentActivity : BaseActivity<LivingPaymentPresenter>(), LivingPaymentContract.View {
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

  override fun getLayout(): Int = R.layout.activity_payment

  override fun initEventAndData() {
    // Sets the title before asking the presenter to load its data.
    setSimulateToolBar( "生活缴费")
    mPresenter.getContactData()
  }

  override fun thisContext(): Activity {
    return this
  }

  override fun showContentView() {
    // The category codes are passed exactly as written, with mixed case ("water", "ELECTRIC",
    // "gas", "COMMUN"), and become the subBizType value in the URI.
    findViewById<LinearLayout>(R.id.waterCharge).setOnClickListener { navigatorToAlipay("water") }
    findViewById<LinearLayout>(R.id.electricCharge).setOnClickListener { navigatorToAlipay("ELECTRIC") }
    findViewById<LinearLayout>(R.id.gasCharge).setOnClickListener { navigatorToAlipay("gas") }
    findViewById<LinearLayout>(R.id.broadbandCharge).setOnClickListener { navigatorToAlipay("COMMUN") }
    findViewById<LinearLayout>(R.id.propertyCharge).setOnClickListener { navigator.navigateTo(this, PropertyChargesActivity::class.java) }
    findViewById<LinearLayout>(R.id.parkingCharge).setOnClickListener { navigator.navigateTo(this, ParkingChargesActivity::class.java) }

    // Forces the parking entry to show and removes coverLayout, whatever the layout file sets for
    // them.
    findViewById<LinearLayout>(R.id.parkingCharge).visibility = View.VISIBLE
    findViewById<LinearLayout>(R.id.coverLayout).visibility = View.GONE
  }

  private fun navigatorToAlipay(data : String) {
    try {
      var intent = Intent.parseUri("intent://platformapi/startapp?saId=20000193&url=/www/setNewAccount.htm?subBizType=$data#Intent;scheme=alipayqr;package=com.eg.android.AlipayGphone;end", Intent.URI_INTENT_SCHEME)
      startActivity(intent)
    } catch (e :ActivityNotFoundException) {
      e.printStackTrace()
      ToastUtils.showLong("无法打开支付宝")
    }
  }
}
