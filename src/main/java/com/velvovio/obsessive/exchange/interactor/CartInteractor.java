/*
 * Fetches and deletes cart entries; both take tag, URL and parameter map and return nothing.
 */
package com.velvovio.obsessive.exchange.interactor;

import java.util.Map;

/**
 * ─────────────────────────────────────────────────────────────────
 *
 * <p>描述：购物车请求接口...</p>
 *
 */
public interface CartInteractor {

    void getCartList(String tag, String url, Map<String, String> params);

    void deleteCartList(String tag, String url, Map<String, String> params);
}
