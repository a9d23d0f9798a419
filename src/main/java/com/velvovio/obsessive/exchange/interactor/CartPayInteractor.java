/*
 * Four void requests (user money, walletTiXian, bill payment and pay-password check), each taking
 * tag, URL and params.
 */
package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface CartPayInteractor {
    void getUserMoney(String tag, String url, Map<String, String> params);
    void walletTiXian(String tag, String url, Map<String, String> params);
    void goBillPay(String tag, String url, Map<String, String> params);
    void isSetPayPwd(String tag, String url, Map<String, String> params);
}
