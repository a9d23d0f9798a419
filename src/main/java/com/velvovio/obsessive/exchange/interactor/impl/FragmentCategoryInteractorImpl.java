/*
 * Fetches three data sets through getData, getBrandData and getBrandA_ZData, each as a POST
 * through VolleyManager. Each reply is parsed by its own JSonUtil method (pramCategoryJson,
 * pramCategoryBrandJson or pramCategoryBrandA_ZJson). The result goes to the shared listener under
 * the caller's tag. Failures pass only the Volley error message.
 */
package com.velvovio.obsessive.exchange.interactor.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvovio.obsessive.exchange.common.JSonUtil;
import com.velvovio.obsessive.exchange.interactor.FragmentCategoryInteractor;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.utils.volley.VolleyManager;
import com.velvovio.obsessive.library.utils.TLog;

import java.util.Map;

public class FragmentCategoryInteractorImpl implements FragmentCategoryInteractor{

    /**
     * One listener receives all three results. Callers must give each request a distinct tag to
     * tell them apart.
     */
    private BaseLoadedListener<Object> loadedListener = null;

    public FragmentCategoryInteractorImpl(BaseLoadedListener<Object> loadedListener) {
        this.loadedListener = loadedListener;
    }


    /**
     * Logs only the URL, then posts pramas. The reply is parsed by pramCategoryJson inside the
     * success callback.
     */
    @Override
    public void getData(final String requestTag, String url, Map<String, String> pramas) {
        TLog.d(requestTag, url);
        VolleyManager.newInstance().MGsonPostRequest(requestTag, pramas, url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                loadedListener.onSuccess(requestTag, JSonUtil.pramCategoryJson(s));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadedListener.onException(volleyError.getMessage());
            }
        });
    }

    /**
     * Same flow as getData, with the reply parsed by pramCategoryBrandJson.
     */
    @Override
    public void getBrandData(final String requestTag, String url, Map<String, String> pramas) {
        TLog.d(requestTag, url);
        VolleyManager.newInstance().MGsonPostRequest(requestTag, pramas, url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                loadedListener.onSuccess(requestTag, JSonUtil.pramCategoryBrandJson(s));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loadedListener.onException(volleyError.getMessage());
            }
        });
    }

    /**
     * Same flow again, but the reply is parsed by pramCategoryBrandA_ZJson, so this result's shape
     * can differ from getBrandData's.
     */
    @Override
    public void getBrandA_ZData(final String requestTag, String url, Map<String, String> pramas) {
        TLog.d(requestTag, url);
        VolleyManager.newInstance().MGsonPostRequest(requestTag, pramas, url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                loadedListener.onSuccess(requestTag, JSonUtil.pramCategoryBrandA_ZJson(s));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only the message text is forwarded; it may be null, and it carries no tag to say
                // which of the three requests failed.
                loadedListener.onException(volleyError.getMessage());
            }
        });
    }
}
