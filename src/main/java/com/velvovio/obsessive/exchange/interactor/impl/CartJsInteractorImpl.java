/*
 * Sends three POST requests (getGoodsFree, createBill and getCoupon) through VolleyManager. Each
 * reply is parsed by its own JSonUtil method: pramJsFreeJson, pramJsOrderCreateJson or
 * pramCouponJson. The parsed result goes to the shared listener under the request tag, and any
 * failure passes only the Volley error message. No method depends on another having run first.
 */
package com.velvovio.obsessive.exchange.interactor.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvovio.obsessive.exchange.common.JSonUtil;
import com.velvovio.obsessive.exchange.interactor.CartJsInteractor;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.utils.volley.VolleyManager;
import com.velvovio.obsessive.library.utils.TLog;

import java.util.Map;

public class CartJsInteractorImpl implements CartJsInteractor {

    private BaseLoadedListener<Object> loadedListener = null;

    public CartJsInteractorImpl(BaseLoadedListener<Object> loadedListener) {
        this.loadedListener = loadedListener;
    }

    /**
     * Logs only the url, so prams is not dereferenced here before the request call.
     */
    @Override
    public void getGoodsFree(final String requestTag, String url, Map<String, String> prams) {
        TLog.d(requestTag, url);
        VolleyManager.newInstance().MGsonPostRequest(requestTag, prams, url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                loadedListener.onSuccess(requestTag, JSonUtil.pramJsFreeJson(s));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadedListener.onException(volleyError.getMessage());
            }
        });
    }

    /**
     * The log line joins url, "?" and the map's toString; a map {a=1} logs as url?{a=1}. The
     * string is only logged, and the map is passed to MGsonPostRequest separately. Calling
     * toString means prams must be non-null.
     */
    @Override
    public void createBill(final String requestTag, String url, Map<String, String> prams) {
        TLog.d(requestTag, url + "?" + prams.toString());
        VolleyManager.newInstance().MGsonPostRequest(requestTag, prams, url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The create response has its own parser, pramJsOrderCreateJson, rather than the
                // generic pramCommJson.
                loadedListener.onSuccess(requestTag, JSonUtil.pramJsOrderCreateJson(s));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadedListener.onException(volleyError.getMessage());
            }
        });
    }

    /**
     * Same logging and non-null rule as createBill, with the reply parsed by pramCouponJson.
     */
    @Override
    public void getCoupon(final String requestTag, String url, Map<String, String> prams) {
        TLog.d(requestTag, url + "?" + prams.toString());
        VolleyManager.newInstance().MGsonPostRequest(requestTag, prams, url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                loadedListener.onSuccess(requestTag, JSonUtil.pramCouponJson(s));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadedListener.onException(volleyError.getMessage());
            }
        });
    }
}
