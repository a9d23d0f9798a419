/*
 * Register and code requests, both void, taking tag, URL and params.
 */
package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

public interface RegisterInteractor {
    void goRegister(String tag, String url, Map<String, String> params);

    void goCode(String tag, String url, Map<String, String> params);
}
