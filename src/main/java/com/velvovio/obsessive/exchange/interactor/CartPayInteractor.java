package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface CartPayInteractor {
    /**
     * Each call returns nothing, so its outcome cannot be read from the call itself.
     */
    void getUserMoney(String url, String tag, Map<String, String> params);
    void walletTiXian(String url, String tag, Map<String, String> params);
    void goBillPay(String url, String tag, Map<String, String> params);
    void isSetPayPwd(String url, String tag, Map<String, String> params);
}
