/*
 * Goods info, detail and see-and-see fetches plus add to chart, add to collect and delete from
 * collect; all six are void and take tag, URL, params.
 */
package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface MainDetailInteractor {
    void getGoodsInfo(String tag, String url, Map<String, String> params);

    void getGoodsInfoDetail(String tag, String url, Map<String, String> params);

    void getGoodsSeeAndSee(String tag, String url, Map<String, String> params);

    void addToChart(String tag, String url, Map<String, String> params);

    void addToCollect(String tag, String url, Map<String, String> params);

    void deleteFromCollect(String tag, String url, Map<String, String> params);
}
