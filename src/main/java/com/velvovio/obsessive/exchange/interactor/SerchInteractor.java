/*
 * Single void request taking tag, URL and params, in that order.
 */
package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface SerchInteractor {
    //接口返回热门搜索
    void getRmSerch(String tag, String url, Map<String, String> params);

}
