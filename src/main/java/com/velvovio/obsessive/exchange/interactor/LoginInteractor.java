/*
 * Login data and message sending, each taking tag, URL and params.
 */
package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface LoginInteractor {
    void getData(String tag, String url, Map<String, String> params);

    void sendMsg(String tag, String url, Map<String, String> params);
}
