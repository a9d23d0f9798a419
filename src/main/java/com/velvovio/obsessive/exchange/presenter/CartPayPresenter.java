package com.velvovio.obsessive.exchange.presenter;

/**
 * Only isSetPayPwd takes a requestTag.
 */
public interface CartPayPresenter {
    public void isSetPayPwd(String requestTag);
    public void getUserMoney();
    public void goBillPay(String money_stream_id,String paymentMoney,String payPassword,String payment);
    public void tiXian(String amount,String accountName,String accountId,String payPassword);;
}
