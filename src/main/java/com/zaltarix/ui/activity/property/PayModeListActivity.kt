/*
 * Lets the user choose a payment method for a bill or parking fee passed in through intent extras,
 * then sends the matching order request through the presenter. The presenter fills the method list
 * through showPayTypeView and calls back into the navigator methods, which open a web page or the
 * WeChat SDK. Before the user leaves to pay, the click handler records a return state in
 * billPayStatus, and onResume reads it when the screen comes back: it may query the result,
 * finish, or open the evaluation screen. A static instance lets the payment-state dialog reach the
 * active screen.
 */
package com.zaltarix.ui.activity.property

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.Button

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ObjectUtils
import com.zaltarix.R
import com.zaltarix.base.BaseActivity
import com.zaltarix.data.bean.parking.ParkingInfoDataRowsBean
import com.zaltarix.data.bean.pay.PayCMBDataBean
import com.zaltarix.data.bean.pay.PayCommonDataBean
import com.zaltarix.model.property.PayModel
import com.zaltarix.presenter.PayModeListPresenter
import com.zaltarix.presenter.contract.PayModeListContract
import com.zaltarix.ui.activity.CommonWebViewActivity
import com.zaltarix.ui.adapter.PayModeAdapter
import com.zaltarix.ui.adapter.recyclerViewComponent.SpacesItemDecoration
import com.zaltarix.ui.dialog.CheckPayStateDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.analytics.MobclickAgent

class PayModeListActivity : BaseActivity<PayModeListPresenter>(), PayModeListContract.View {

    //支付进行的状态
    var billPayStatus = 0;
    /**
     * Null until showPayTypeView runs; its paytype carries the selected method code into every
     * order request sent from the pay button.
     */
    var payModeAdapter: PayModeAdapter? = null//支付方式适配器

    /**
     * Reached from the dialog's confirm path through instance(), just before the activity
     * finishes.
     */
    fun getFinishPayData() {
        mPresenter.getFinishPayData()
    }

    override fun thisContext(): Activity = this;
    override fun getLayout(): Int {
        return R.layout.activity_pay_mode_list_layout;
    }

    override fun initEventAndData() {
        mPresenter.getContactData()
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun showContentView() {
        setSimulateToolBar("回家拉收银台");
        // On each tap, a return state is recorded from the selected method, and then an order
        // request is chosen from the extras. With no plate number it is a bill payment keyed by
        // billIds. With a plate it is a parking payment, split by chargeType into temporary (3) or
        // monthly (4) fees; any other charge type sends nothing.
        findViewById<Button>(R.id.payMoney).setOnClickListener {

            // Method code 1 sets state 2, so onResume asks the presenter whether payment has
            // ended; code 6 sets state 3, so onResume only resets it. Any other code leaves the
            // state as it was.
            if (payModeAdapter != null && payModeAdapter!!.paytype == "1") {
                //返回本界面时查询支付结果
                billPayStatus = 2
            } else if (payModeAdapter != null && payModeAdapter!!.paytype == "6") {
                //针对招商支付的处理
                billPayStatus = 3
            }

            if (ObjectUtils.isEmpty(intent.getStringExtra("go.home.EXTRA_LICENSE_PLATE_NUMBER"))) {
                mPresenter.requestWeChat(intent.getStringExtra("billIds"), intent.getStringExtra("chargeType"), payModeAdapter!!.paytype)
            } else {
                if (intent.getStringExtra("chargeType") == CHARGE_TYPE_PARKING_FEE) {
                    mPresenter.requestPayYBCreateOrder(intent.getStringExtra("go.home.EXTRA_LICENSE_PLATE_NUMBER"), intent.getStringExtra("chargeType"), payModeAdapter!!.paytype)
                }
                if (intent.getStringExtra("chargeType") == CHARGE_TYPE_MONTHLY_RENTAL_FEE) {
                    // The parking record is handed to the presenter before the monthly order
                    // request is sent; the month count defaults to 1 when the extra is absent.
                    mPresenter.payMonthlyRentFee = intent.getParcelableExtra<ParkingInfoDataRowsBean>("go.home.EXTRA_PAY_PARK_INFO")

                    if (intent.getStringExtra("go.home.EXTRA_LICENSE_PLATE_NUMBER") == "go.home.EXTRA_LICENSE_PLATE_NUMBER") {
                        mPresenter.requestPayYBCreateOrderMonthParking(intent.getStringExtra("go.home.EXTRA_LICENSE_PLATE_NUMBER"), intent.getStringExtra("chargeType"), payModeAdapter!!.paytype
                                , intent.getIntExtra("go.home.EXTRA_PAY_MONTH_COUNT", 1), true)
                    } else {
                        mPresenter.requestPayYBCreateOrderMonthParking(intent.getStringExtra("go.home.EXTRA_LICENSE_PLATE_NUMBER"), intent.getStringExtra("chargeType"), payModeAdapter!!.paytype
                                , intent.getIntExtra("go.home.EXTRA_PAY_MONTH_COUNT", 1))
                    }
                }
            }
        }

        // Registers this screen for instance(), so the payment-state dialog can reach it.
        instance = this;

    }

    override fun controlNextNavigatorView(isSign: String?) {
        // isSign is not read; this always repeats the bill request with method code 6.
        mPresenter.requestWeChat(intent.getStringExtra("billIds"), intent.getStringExtra("chargeType"), "6")
    }

    override fun navigatorToCmbSign(data: PayCMBDataBean?) {
        val bun = Bundle()
        // Control key 2 goes with the signing page; the pay and WeChat routes below use keys 3 and
        // 4 with their own pages.
        bun.putInt("go.home.EXTRA_COMMON_WEB_CONTROL_KEY", 2)
        bun.putString("go.home.EXTRA_COMMON_WEB_URL", "https://www.portal.example/html/pages/apppay/cmbsign.html")
        bun.putParcelable("go.home.EXTRA_CMB_PAY_DATA", data)
        //招商银行签约跳转路由
        navigator.navigateTo(this, CommonWebViewActivity::class.java, bun);
    }

    override fun navigatorToCmbPay(data: PayCommonDataBean) {
        val bun = Bundle()
        bun.putInt("go.home.EXTRA_COMMON_WEB_CONTROL_KEY", 3)
        bun.putString("go.home.EXTRA_COMMON_WEB_URL", "https://www.portal.example/html/pages/apppay/cmb.html")
        bun.putParcelable("go.home.EXTRA_CMB_PAY_DATA", data)
        //招商银行支付跳转路由
        navigator.navigateTo(this, CommonWebViewActivity::class.java, bun);
    }

    override fun navigatorToWeChatPay(data: PayCommonDataBean?) {
        val bun = Bundle()
        bun.putInt("go.home.EXTRA_COMMON_WEB_CONTROL_KEY", 4)
        bun.putString("go.home.EXTRA_COMMON_WEB_URL", "https://www.portal.example/html/pages/apppay/weixin.html")
        //微信跳转路由
        bun.putString("go.home.EXTRA_WECHAT_SIGN_DATA", data!!.mweb_url!!)
        navigator.navigateTo(this, CommonWebViewActivity::class.java, bun);

    }

    override fun showPayDialog() {
        // The click listener is attached after show() and reacts only to sureCheck.
        val checkPayStateDialog = CheckPayStateDialog(this, R.style.BaseDialog);
        checkPayStateDialog.show();
        //设置dialog的item点击事件
        checkPayStateDialog.dialogItemClickListener = object : CheckPayStateDialog.DialogItemClickListener { override fun onDialogItemClick(viewId: Int) {
            when (viewId) {
                // The confirm button means the user says they have paid: state 1 is set on the
                // recorded instance, and then this activity finishes.
                R.id.sureCheck -> {
                    //已支付
                    instance()?.billPayStatus = 1
                    //设置支付界面进行特定的操作
                    instance()?.getFinishPayData()
                    finish();
                }
            }
        } }
    }


    override fun payChat(rep: PayReq, appid: String?) {
        val api = WXAPIFactory.createWXAPI(this, appid)
        // The app id is registered with the WeChat SDK before the prepared request is sent.
        api.registerApp(appid)
        api.sendReq(rep)
    }

    override fun showPayTypeView(payModels: List<PayModel>) {
        payModeAdapter = PayModeAdapter(payModels)

        //分割线
        (findViewById(R.id.payModeRecyclerView) as RecyclerView).addItemDecoration(SpacesItemDecoration(0, ConvertUtils.dp2px(5f / 10), resources.getColor(R.color.div_gray)))

        (findViewById(R.id.payModeRecyclerView) as RecyclerView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        (findViewById(R.id.payModeRecyclerView) as RecyclerView).adapter = payModeAdapter
        if (null != payModeAdapter) {
            payModeAdapter!!.setOnItemClickListener { adapter, view, position ->
                val payModel = adapter.getItem(position) as PayModel
                if (null != payModeAdapter) {
                    // A missing payType falls back to code 0, which records no return state when
                    // the pay button is tapped.
                    payModeAdapter!!.paytype = payModel.payType ?: "0"
                }
                if (null != payModeAdapter) {
                    // Redraws every row after the selection changes.
                    payModeAdapter!!.notifyDataSetChanged()
                }
                (findViewById(R.id.payMoney) as Button).text = payModels[position].payName
            }
        }
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        // Return states work as follows. 0 does nothing. 1 finishes, first opening
        // EvaluateActivity with the maintenance id for operating-toll (2) charges. 2 asks the
        // presenter whether payment has ended. 3 only resets. Any other value resets and finishes.
        // Resetting to 0 keeps each action from repeating on the next resume.
        when (billPayStatus) {
            0 -> {
            }

            1 -> {
                if (intent.getStringExtra("chargeType") == CHARGE_TYPE_OPERATING_TOLL) {
                    val bundle = Bundle()
                    bundle.putString("go.home.EXTRA_MAINTAIN_ID", MaintainDetailActivity.payMaintainId)
                    navigator.navigateTo(this, EvaluateActivity::class.java, bundle)
                    billPayStatus = 0
                    finish()
                } else {
                    finish()
                }
            }

            2 -> {
                mPresenter.requestIsPayEnd()
                billPayStatus = 0
            }

            3 -> {
                //招商银行支付不做处理
                billPayStatus = 0
            }

            else -> {
                billPayStatus = 0
                finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        // The static slot is cleared only if it still points here, so a newer screen's
        // registration survives this one's destruction.
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }

    fun inspectCMBSignStatus() {
        // A loading view is shown before asking the presenter whether CMB signing is done.
        showLoadingView(this, "加载中..")
        mPresenter.confirmRequestCmbIsSign()
    }

    companion object {
        //日租费
        val CHARGE_TYPE_DAILY_CHARGE = "1"
        //自助保养
        val CHARGE_TYPE_OPERATING_TOLL = "2"
        //停车费（临停）
        val CHARGE_TYPE_PARKING_FEE = "3"
        //月租费(停车费）
        val CHARGE_TYPE_MONTHLY_RENTAL_FEE = "4"
        /**
         * Holds the last activity whose showContentView ran; it is cleared when that activity is destroyed.
         */
        private var instance: PayModeListActivity? = null

        /**
         * Returns the registered screen, or null if no screen has run showContentView or the
         * registered one was destroyed.
         */
        fun instance(): PayModeListActivity? {
            return if (null != instance) instance else null
        }
    }
}
