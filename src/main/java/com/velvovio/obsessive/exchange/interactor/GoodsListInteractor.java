package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface GoodsListInteractor {
    void getGoodsList(String url, String tag, Map<String, String> params);

    void getBrandInfo(String url, String tag, Map<String, String> params);

    void getShopInfo(String url, String tag, Map<String, String> params);

    /**
     * attentionSeller and cancelAttentionSeller are separate calls, not one toggle that takes a
     * flag.
     */
    void attentionSeller(String url, String tag, Map<String, String> params);

    void cancelAttentionSeller(String url, String tag, Map<String, String> params);
}
