package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface CircleInteractor {

    /**
     * All three calls share the url, tag and parameter map signature.
     */
    void getAroundShop(String url, String tag, Map<String, String> params);

    void attentionShopList(String url, String tag, Map<String, String> params);

    void getScope(String url, String tag, Map<String, String> params);
}
