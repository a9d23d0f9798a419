/*
 * Loads and deletes cart entries as POST requests through VolleyManager, reporting both through
 * one BaseLoadedListener. getCartList parses its reply with pramCommCartJson, while deleteCartList
 * uses the generic pramCommJson. Both echo the request tag to onSuccess and pass only the error
 * message to onException.
 */
package com.velvovio.obsessive.exchange.interactor.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvovio.obsessive.exchange.common.JSonUtil;
import com.velvovio.obsessive.exchange.interactor.CartInteractor;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.utils.volley.VolleyManager;
import com.velvovio.obsessive.library.utils.TLog;

import java.util.Map;

public class CartInteractorImpl implements CartInteractor {

    /**
     * Shared by both methods, so callers tell the two kinds of result apart by requestTag.
     */
    private BaseLoadedListener<Object> loadedListener = null;

    public CartInteractorImpl(BaseLoadedListener<Object> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void getCartList(final String requestTag, String url, Map<String, String> prams) {
        TLog.d(requestTag, url);
        VolleyManager.newInstance().MGsonPostRequest(requestTag, prams, url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The cart-specific parser output is what onSuccess receives, keyed by the
                // captured final requestTag.
                loadedListener.onSuccess(requestTag, JSonUtil.pramCommCartJson(s));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // onException gets no tag, so from the callback alone a failure cannot be matched
                // to getCartList or deleteCartList.
                loadedListener.onException(volleyError.getMessage());
            }
        });
    }

    @Override
    public void deleteCartList(final String requestTag, String url, Map<String, String> prams) {
        TLog.d(requestTag, url);
        VolleyManager.newInstance().MGsonPostRequest(requestTag, prams, url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                loadedListener.onSuccess(requestTag, JSonUtil.pramCommJson(s));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadedListener.onException(volleyError.getMessage());
            }
        });
    }
}
