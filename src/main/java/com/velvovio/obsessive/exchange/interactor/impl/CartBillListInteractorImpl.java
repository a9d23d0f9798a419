/*
 * Issues bill-related POST requests (list, detail, and cancleOrShouHuoBill) and reports parsed
 * results to one shared listener under the caller's tag. These methods take url before the tag,
 * while MGsonPostRequest takes tag, params, url, so the arguments are reordered at each call.
 * Failures forward only the Volley error message to onException.
 */
package com.velvovio.obsessive.exchange.interactor.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvovio.obsessive.exchange.common.JSonUtil;
import com.velvovio.obsessive.exchange.interactor.CommonListInteractor;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.utils.volley.VolleyManager;
import com.velvovio.obsessive.library.utils.TLog;

import java.util.Map;

public class CartBillListInteractorImpl implements CommonListInteractor {

    private BaseLoadedListener<Object> loadedListener = null;

    public CartBillListInteractorImpl(BaseLoadedListener<Object> loadedListener) {
        this.loadedListener = loadedListener;
    }

    /**
     * Parses the bill list with pramCommCartBillJson. Only the URL is logged, not the parameter
     * map.
     */
    @Override
    public void getCartBillListData(String url, final String requestTag, Map<String, String> prams) {
        TLog.d(requestTag, url);
        VolleyManager.newInstance().MGsonPostRequest(requestTag, prams, url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                loadedListener.onSuccess(requestTag, JSonUtil.pramCommCartBillJson(s));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadedListener.onException(volleyError.getMessage());
            }
        });
    }

    /**
     * Sends without logging first. event_tag is read by the anonymous listener without being
     * declared final. Java accepts that only while the parameter stays effectively final, so
     * assigning to it in this method would stop it compiling.
     */
    @Override
    public void getCartBillDetail(String url, String event_tag, Map<String, String> pramas) {
        VolleyManager.newInstance().MGsonPostRequest(event_tag,pramas,url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                loadedListener.onSuccess(event_tag, JSonUtil.pramCommCartBillDetailJson(s));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadedListener.onException(volleyError.getMessage());
            }
        });
    }

    @Override
    public void cancleOrShouHuoBill(String url, final String event_tag, Map<String, String> pramas) {
        // Logs url and pramas.toString() joined with no separator. pramas must be non-null, or
        // this throws before any request is sent.
        TLog.d(event_tag,url+pramas.toString());
        VolleyManager.newInstance().MGsonPostRequest(event_tag,pramas,url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // The reply goes through the generic pramCommJson parser, as the single-result
                // calls in the other interactors do.
                loadedListener.onSuccess(event_tag, JSonUtil.pramCommJson(s));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadedListener.onException(volleyError.getMessage());
            }
        });
    }
}
