package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface CartJsInteractor {
    /**
     * This interface uses the same url, tag and parameter map shape as the other interactors.
     */
    void getCoupon(String url, String tag, Map<String, String> params);

    void getGoodsFree(String url, String tag, Map<String, String> params);

    void createBill(String url, String tag, Map<String, String> params);
}
