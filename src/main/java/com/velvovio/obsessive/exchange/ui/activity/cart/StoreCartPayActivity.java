/*
 * Lets the user choose how to pay for an order and sends the payment request. The order data
 * arrives as intent extras in getBundleExtras. initViewsAndEvents shows the amount and asks the
 * presenter for the user's balance, and the reply sets isYuEEnable. Tapping the WeChat row sets
 * payWay, and the confirm button then calls goBillPay. A balance payment first checks that a pay
 * password is set, collects it in a dialog, and then calls goBillPay. goBillSuccess opens a web
 * page with the returned bundle for WeChat; for any other payWay it goes to BillSureActivity and
 * closes this screen.
 */
package com.velvovio.obsessive.exchange.ui.activity.cart;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldato.util.pwdui.DialogWidget;
import com.seldato.util.pwdui.PayPasswordView;
import com.velvovio.obsessive.exchange.bean.MessageEntity;
import com.velvovio.obsessive.exchange.presenter.CartPayPresenter;
import com.velvovio.obsessive.exchange.presenter.impl.CartPayPresenterImpl;
import com.velvovio.obsessive.exchange.third.alipay.AliPayUtil;
import com.velvovio.obsessive.exchange.third.wechat.WeChatPayUtil;
import com.velvovio.obsessive.exchange.ui.activity.base.StoreBaseActivity;
import com.velvovio.obsessive.exchange.utils.CommUtil;
import com.velvovio.obsessive.exchange.view.CartPayViewStore;
import com.velvovio.obsessive.library.base.BaseAppCompatActivity;
import com.velvovio.obsessive.library.eventbus.EventCenter;
import com.velvovio.obsessive.library.netstatus.NetUtils;
import com.zaltarix.R;
import com.zaltarix.ui.activity.CommonWebViewActivity;
import com.zaltarix.ui.widgets.CompatToolbar;

import org.greenrobot.eventbus.EventBus;

public class StoreCartPayActivity extends StoreBaseActivity implements CartPayViewStore {

    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.toolbarRightView2)
    ImageView toolbarRightView2;
    @BindView(R.id.toolbarRightView1)
    ImageView toolbarRightView1;
    @BindView(R.id.toolbarRightText)
    TextView toolbarRightText;
    @BindView(R.id.toolbar)
    CompatToolbar toolbar;
    @BindView(R.id.weChatLayout)
    RelativeLayout weChatLayout;
    @BindView(R.id.unionpayLayout)
    RelativeLayout unionpayLayout;
    @BindView(R.id.cartPayTitle)
    TextView cartPayTitle;
    @BindView(R.id.cartPayMoney)
    TextView cartPayMoney;
    /**
     * Null until a payment row is tapped. It is then "weixin" or "balance", is sent to goBillPay,
     * and decides the branch taken in goBillSuccess.
     */
    String payWay;
    String from;
    private String order_id, money, accept_name, mobile, address, total_points;
    CartPayPresenter cartPayPresenter;
    AliPayUtil alipayUtil;
    WeChatPayUtil weChatPayUtil;
    DialogWidget mDialogWidget;
    /**
     * Stays false until the balance reply arrives, so a balance payment is refused before that
     * reply.
     */
    boolean isYuEEnable = false;

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        from = getIntent().getStringExtra("from");
        order_id = getIntent().getStringExtra("order_id");
        money = getIntent().getStringExtra("money");
        accept_name = getIntent().getStringExtra("accept_name");
        mobile = getIntent().getStringExtra("mobile");
        address = getIntent().getStringExtra("address");
        total_points = getIntent().getStringExtra("total_points");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_cartpay;
    }

    @Override
    protected void onPubEvent(EventCenter eventCenter) {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        toolbarTitle.setText("支付方式");
        // Example: money "12.5" and total_points "30" show "￥12.5+30积分", while points of "0" or
        // empty show only "￥12.5".
        if(!TextUtils.isEmpty(total_points)&&!"0".equals(total_points)){
            cartPayMoney.setText("￥" + money+"+"+total_points+"积分");
        }else{
            cartPayMoney.setText("￥" + money);
        }
        alipayUtil = new AliPayUtil(this);
        weChatPayUtil = new WeChatPayUtil(this);
        cartPayPresenter = new CartPayPresenterImpl(this, this);
        cartPayPresenter.getUserMoney();
    }

    @Override
    protected void onNetworkConnected(NetUtils.NetType type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected boolean toggleOverridePendingTransition() {
        return false;
    }

    @Override
    protected BaseAppCompatActivity.TransitionMode getOverridePendingTransitionMode() {
        return null;
    }

    @OnClick({R.id.weChatLayout, R.id.unionpayLayout, R.id.cartpay_ok})
    public void onClick(View view) {
        MessageEntity msgEn = new MessageEntity();
        switch (view.getId()) {
            case R.id.cartpay_ok:
                // The selected state of the WeChat row is the only check made. When it is set,
                // payWay is "weixin" and no password is sent.
                if (weChatLayout.isSelected()) {
                    cartPayPresenter.goBillPay(order_id, payWay, null, from);
                } else {
                    showToast("请先选择支付方式");
                }
                break;
            case R.id.balanceLayout:
                // The store's balance pays once the pay password is given (isSetPayPwdSucc).
                if (isYuEEnable) {
                    payWay = "balance";
                    cartPayPresenter.isSetPayPwd(null);
                } else {
                    showToast("余额不足");
                }
                break;
            case R.id.weChatLayout:
                // Only choosing union pay clears this row's selected state.
                payWay = "weixin";
                weChatLayout.setSelected(true);
                break;
            case R.id.unionpayLayout:
                msgEn.title = "unionpay";
                msgEn.subTitle = "网银";
                unionpayLayout.setSelected(true);
                weChatLayout.setSelected(false);
                // Posts the choice on the default EventBus for any subscribers; payWay is not
                // changed here.
                EventBus.getDefault().post(new EventCenter<MessageEntity>(EventCenter.EVENT_CODE_UPDATA_PAYWAY, msgEn));
                break;

        }
    }

    @Override
    public void isSetPayPwdSucc(String code) {
        // The reply is compared as text, so any value other than "true", including null, shows no
        // dialog.
        if ("true".equals(code)) {
            // Only the amount is passed to the dialog; the picture, name, bank and card-ending
            // fields are blank.
            showPayPwd(null, "", "", "", money);
        }
    }

    @Override
    public void wallWithdrawSucc() {

    }

    @Override
    public void getUserMoney(String money) {
        // Example: cost 50 against a balance of 49.9 disables balance payment, and a balance equal
        // to the cost enables it.
        float cost = CommUtil.stringToFloat(this.money);
        float myMoney = CommUtil.stringToFloat(money);
        if (cost > myMoney) {
            isYuEEnable = false;
        } else {
            isYuEEnable = true;
        }
    }

    @Override
    public void goBillSuccess(Bundle bun) {
        // Any payWay other than "weixin", such as "balance", is treated as an already finished
        // payment.
        if (!"weixin".equals(payWay)) {
            goBillSure();
            return;
        }
        // The whole bundle from the presenter is passed on to the web page.
        Intent shareIntent = new Intent(this, CommonWebViewActivity.class);
        shareIntent.putExtras(bun);
        startActivity(shareIntent);
    }

    public void goBillSure() {
        Intent wi = new Intent(mContext, BillSureActivity.class);
        wi.putExtra("order_id", order_id);
        wi.putExtra("money", money);
        wi.putExtra("accept_name", accept_name);
        wi.putExtra("mobile", mobile);
        wi.putExtra("address", address);
        wi.putExtra("total_points", total_points);
        startActivity(wi);
        // Closing here means Back from the confirmation screen does not return to the payment
        // screen.
        finish();

    }

    private void showPayPwd(final String pic, final String pName, final String bankName,
                            String endNum, final String money) {
        mDialogWidget = new DialogWidget(this, PayPasswordView.getInstance(
                PayPasswordView.FLAG_FORM_PAY, pic, pName, bankName, endNum,
                money, this, new PayPasswordView.OnPayListener() {

                    @Override
                    public void onSurePay(String password) {
                        // In both dialog paths the dialog is dismissed and cleared before anything
                        // else happens, so a later showPayPwd builds a fresh one.
                        mDialogWidget.dismiss();
                        mDialogWidget = null;
                        cartPayPresenter.goBillPay(order_id, payWay, password, from);
                    }

                    @Override
                    public void onCancelPay() {
                        mDialogWidget.dismiss();
                        mDialogWidget = null;
                    }

                }).getView());
        mDialogWidget.show();
    }

}
