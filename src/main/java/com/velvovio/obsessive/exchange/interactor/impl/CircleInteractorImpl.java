/*
 * Loads shop-related data (attentionShopList, getAroundShop and getScope) by POSTing each
 * parameter map through VolleyManager. Each reply is parsed with its own JSonUtil method and
 * delivered to the shared listener under the request tag. Failures pass only the Volley error
 * message to onException.
 */
package com.velvovio.obsessive.exchange.interactor.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvovio.obsessive.exchange.common.JSonUtil;
import com.velvovio.obsessive.exchange.interactor.CircleInteractor;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.utils.volley.VolleyManager;
import com.velvovio.obsessive.library.utils.TLog;

import java.util.Map;

public class CircleInteractorImpl implements CircleInteractor {

    private BaseLoadedListener<Object> loadedListener = null;

    public CircleInteractorImpl(BaseLoadedListener<Object> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void attentionShopList(final String requestTag, String url, Map<String, String> prams) {
        // Logging calls prams.toString(), so a null map fails here, before the request is built.
        TLog.d(requestTag,url+prams.toString());
        VolleyManager.newInstance().MGsonPostRequest(requestTag, prams, url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The followed-shop list is parsed by pramAttentionShopListJson.
                loadedListener.onSuccess(requestTag, JSonUtil.pramAttentionShopListJson(s));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadedListener.onException(volleyError.getMessage());
            }
        });
    }

    @Override
    public void getAroundShop(final String requestTag, String url, Map<String, String> prams) {
        TLog.d(requestTag,url+prams.toString());
        VolleyManager.newInstance().MGsonPostRequest(requestTag, prams, url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The nearby-shop list has a separate parser, pramAroundShopListJson, so the two
                // shop lists may differ in shape.
                loadedListener.onSuccess(requestTag, JSonUtil.pramAroundShopListJson(s));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadedListener.onException(volleyError.getMessage());
            }
        });
    }

    @Override
    public void getScope(final String requestTag, String url, Map<String, String> prams) {
        TLog.d(requestTag,url+prams.toString());
        VolleyManager.newInstance().MGsonPostRequest(requestTag, prams, url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // getScope's reply is parsed by pramScopeJson and returned under the same tag the
                // caller passed in.
                loadedListener.onSuccess(requestTag, JSonUtil.pramScopeJson(s));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadedListener.onException(volleyError.getMessage());
            }
        });
    }
}
