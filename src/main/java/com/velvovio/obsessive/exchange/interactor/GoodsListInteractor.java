/*
 * Goods list, brand and shop info, plus follow and unfollow seller requests; all five take tag,
 * URL and params and return nothing.
 */
package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface GoodsListInteractor {
    void getGoodsList(String tag, String url, Map<String, String> params);

    void getBrandInfo(String tag, String url, Map<String, String> params);

    void getShopInfo(String tag, String url, Map<String, String> params);

    void attentionSeller(String tag, String url, Map<String, String> params);

    void cancelAttentionSeller(String tag, String url, Map<String, String> params);
}
