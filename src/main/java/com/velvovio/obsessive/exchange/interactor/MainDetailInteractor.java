package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface MainDetailInteractor {
    void getGoodsInfo(String url, String tag, Map<String, String> params);

    void getGoodsInfoDetail(String url, String tag, Map<String, String> params);

    void getGoodsSeeAndSee(String url, String tag, Map<String, String> params);

    void addToChart(String url, String tag, Map<String, String> params);

    /**
     * Adding to and deleting from collect are separate calls, and both take the same url, tag and
     * params triple.
     */
    void addToCollect(String url, String tag, Map<String, String> params);

    void deleteFromCollect(String url, String tag, Map<String, String> params);
}
