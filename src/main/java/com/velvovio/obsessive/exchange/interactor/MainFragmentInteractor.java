/*
 * One void request for top data, taking tag, URL and params.
 */
package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface MainFragmentInteractor {
    //接口返回主页已经存在的数据
    void goTopData(String tag, String url, Map<String, String> params);
}
