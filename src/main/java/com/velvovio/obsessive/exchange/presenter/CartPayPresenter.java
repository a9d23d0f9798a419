/*
 * Declares presenter calls for checking for a pay password, reading the balance, paying an order,
 * and withdrawing to a bank card.
 */
package com.velvovio.obsessive.exchange.presenter;

public interface CartPayPresenter {
    public void isSetPayPwd(String requestTag);
    public void getUserMoney();
    public void goBillPay(String order_id,String payWay,String payPassword,String from);
    public void tiXian(String bankcard_id,String amount,String remark,String pay_password);;
}
