/*
 * Sends address-related POST requests through VolleyManager and hands the parsed replies to one
 * shared BaseLoadedListener. Each method logs the tag and URL, posts the parameter map, and on
 * success passes the raw response string through a JSonUtil parser chosen for that request before
 * calling onSuccess with the same tag. On failure it passes the Volley error message to
 * onException. All methods report to the same listener, so the request tag is how a caller tells
 * which call a result belongs to.
 */
package com.velvovio.obsessive.exchange.interactor.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvovio.obsessive.exchange.common.JSonUtil;
import com.velvovio.obsessive.exchange.interactor.AddAddressInteractor;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.utils.volley.VolleyManager;
import com.velvovio.obsessive.library.utils.TLog;

import java.util.Map;

public class AddAddressInteractorImpl implements AddAddressInteractor{

    /**
     * Receives the result of every request this instance sends. It is set once in the constructor
     * and never checked for null, so a null listener fails only when a response or error arrives.
     */
    private BaseLoadedListener<Object> loadedListener = null;

    public AddAddressInteractorImpl(BaseLoadedListener<Object> loadedListener) {
        this.loadedListener = loadedListener;
    }

    /**
     * Posts pramas to url and parses the reply with pramAddaddressJson. requestTag is final so the
     * anonymous listener can capture it. The same tag goes to MGsonPostRequest and comes back in
     * onSuccess, which lets the caller match the result to this request.
     */
    @Override
    public void getData(final String requestTag, String url, Map<String, String> pramas) {
        TLog.d(requestTag, url);
        VolleyManager.newInstance().MGsonPostRequest(requestTag, pramas, url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Parsing runs inside the success callback, so whatever pramAddaddressJson returns
                // is exactly what the listener receives.
                loadedListener.onSuccess(requestTag, JSonUtil.pramAddaddressJson(s));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only the message text reaches the listener, not the tag. getMessage() can be
                // null for a VolleyError built without a message, so onException must accept null.
                loadedListener.onException(volleyError.getMessage());
            }
        });
    }

    /**
     * saveAddress, getDeleteAddress and setDefaultAddress share one shape. Their reply goes
     * through the generic pramCommJson parser rather than an address-specific one.
     */
    @Override
    public void saveAddress(final String requestTag, String url, Map<String, String> pramas) {
        TLog.d(requestTag, url);
        VolleyManager.newInstance().MGsonPostRequest(requestTag, pramas, url, String.class, new Response.Listener<String>() {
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

    @Override
    public void getAddressList(final String requestTag, String url, Map<String, String> pramas) {
        TLog.d(requestTag, url);
        VolleyManager.newInstance().MGsonPostRequest(requestTag, pramas, url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // getAddressList differs from getData only in its parser: pramaddressListJson
                // builds the list result.
                loadedListener.onSuccess(requestTag, JSonUtil.pramaddressListJson(s));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadedListener.onException(volleyError.getMessage());
            }
        });
    }

    @Override
    public void getDeleteAddress(final String requestTag, String url, Map<String, String> pramas) {
        TLog.d(requestTag, url);
        VolleyManager.newInstance().MGsonPostRequest(requestTag, pramas, url, String.class, new Response.Listener<String>() {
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

    @Override
    public void setDefaultAddress(final String requestTag, String url, Map<String, String> pramas) {
        TLog.d(requestTag, url);
        VolleyManager.newInstance().MGsonPostRequest(requestTag, pramas, url, String.class, new Response.Listener<String>() {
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
