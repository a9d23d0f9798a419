/*
 * Fetches comments with one POST through VolleyManager and parses the reply with pramComentJson.
 * The result goes to the listener under the request tag, or the Volley error message goes to
 * onException on failure.
 */
package com.velvovio.obsessive.exchange.interactor.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvovio.obsessive.exchange.common.JSonUtil;
import com.velvovio.obsessive.exchange.interactor.ComentInteractor;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.utils.volley.VolleyManager;
import com.velvovio.obsessive.library.utils.TLog;

import java.util.Map;

public class ComentInteractorImpl implements ComentInteractor {

    private BaseLoadedListener<Object> loadedListener = null;

    public ComentInteractorImpl(BaseLoadedListener<Object> loadedListener) {
        this.loadedListener = loadedListener;
    }

    /**
     * requestTag is final because the anonymous success listener reads it. It serves as both the
     * Volley request tag and the key handed back in onSuccess.
     */
    @Override
    public void getComentList(final String requestTag, String url, Map<String, String> prams) {
        TLog.d(requestTag, url);
        VolleyManager.newInstance().MGsonPostRequest(requestTag, prams, url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                loadedListener.onSuccess(requestTag, JSonUtil.pramComentJson(s));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // getMessage() may be null when the VolleyError has no message, so onException
                // must accept null.
                loadedListener.onException(volleyError.getMessage());
            }
        });
    }
}
