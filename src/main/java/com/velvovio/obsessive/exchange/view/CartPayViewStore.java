/*
 * Callbacks for a payment screen: the pay-password state arrives as text, the balance as a String,
 * and a placed order as a Bundle.
 */
package com.velvovio.obsessive.exchange.view;

import android.os.Bundle;
import com.velvovio.obsessive.exchange.view.base.StoreBaseView;

public interface CartPayViewStore extends StoreBaseView {
    //是否已设置支付密码("true"/"false")
    void isSetPayPwdSucc(String isSet);
    //钱包支付成功
    void wallWithdrawSucc();
    //用户余额
    void getUserMoney(String money);
    //下单成功,带支付参数
    void goBillSuccess(Bundle bundle);
}
