/*
 * Three void requests on nearby shops, attention shop lists and scope, taking tag, URL and params.
 */
package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface CircleInteractor {

    void getAroundShop(String tag, String url, Map<String, String> params);

    void attentionShopList(String tag, String url, Map<String, String> params);

    void getScope(String tag, String url, Map<String, String> params);
}
