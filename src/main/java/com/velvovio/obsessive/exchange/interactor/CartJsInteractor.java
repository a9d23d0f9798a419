/*
 * Three requests for coupon, free goods and bill creation, each taking tag, URL and params.
 */
package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface CartJsInteractor {
    void getCoupon(String tag, String url, Map<String, String> params);

    void getGoodsFree(String tag, String url, Map<String, String> params);

    void createBill(String tag, String url, Map<String, String> params);
}
