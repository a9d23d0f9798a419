/*
 * Handles wallet and payment requests: isSetPayPwd, walletTiXian, getUserMoney and goBillPay. Each
 * posts its parameter map through VolleyManager and logs url plus the map. It then passes the
 * reply through a JSonUtil parser to the shared listener under the request tag. isSetPayPwd and
 * getUserMoney share pramDataValueJson, walletTiXian uses the generic pramCommJson, and goBillPay
 * uses pramCartPayJson. Nothing here enforces any order between the calls; the caller decides the
 * sequence.
 */
package com.velvovio.obsessive.exchange.interactor.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvovio.obsessive.exchange.common.JSonUtil;
import com.velvovio.obsessive.exchange.interactor.CartPayInteractor;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.utils.volley.VolleyManager;
import com.velvovio.obsessive.library.utils.TLog;

import java.util.Map;

public class CartPayInteractorImpl implements CartPayInteractor {

    /**
     * Set once by the constructor and used by all four methods. It is not null-checked, so a null
     * listener only fails when a callback fires.
     */
    private BaseLoadedListener<Object> loadedListener = null;

    public CartPayInteractorImpl(BaseLoadedListener<Object> loadedListener) {
        this.loadedListener = loadedListener;
    }


    /**
     * url and prams.toString() are concatenated with no separator for logging. Because toString is
     * called, prams must be non-null in every method of this class.
     */
    @Override
    public void isSetPayPwd(final String requestTag, String url, Map<String, String> prams) {
        TLog.d(requestTag,url+prams.toString());
        VolleyManager.newInstance().MGsonPostRequest(requestTag, prams, url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // getUserMoney uses the same pramDataValueJson parser, so both results arrive in
                // the same parsed form and only the tag tells them apart.
                loadedListener.onSuccess(requestTag, JSonUtil.pramDataValueJson(s));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadedListener.onException(volleyError.getMessage());
            }
        });
    }

    @Override
    public void walletTiXian(final String requestTag, String url, Map<String, String> prams) {
        TLog.d(requestTag,url+prams.toString());
        VolleyManager.newInstance().MGsonPostRequest(requestTag, prams, url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The withdrawal reply is read with the generic pramCommJson parser.
                loadedListener.onSuccess(requestTag, JSonUtil.pramCommJson(s));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadedListener.onException(volleyError.getMessage());
            }
        });
    }

    @Override
    public void getUserMoney(final String requestTag, String url, Map<String, String> prams) {
        TLog.d(requestTag,url+prams.toString());
        VolleyManager.newInstance().MGsonPostRequest(requestTag, prams, url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                loadedListener.onSuccess(requestTag, JSonUtil.pramDataValueJson(s));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadedListener.onException(volleyError.getMessage());
            }
        });
    }

    @Override
    public void goBillPay(final String requestTag, String url, Map<String, String> prams) {
        TLog.d(requestTag,url+prams.toString());
        VolleyManager.newInstance().MGsonPostRequest(requestTag, prams, url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // goBillPay is the only method here that uses pramCartPayJson.
                loadedListener.onSuccess(requestTag, JSonUtil.pramCartPayJson(s));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // As elsewhere, only the message reaches onException; it may be null when the
                // VolleyError carries no message.
                loadedListener.onException(volleyError.getMessage());
            }
        });
    }
}
