/*
 * Submits a new comment as a POST through VolleyManager. The reply is read with the generic
 * pramCommJson parser and delivered to the listener with the request tag, while failures pass only
 * the error message.
 */
package com.velvovio.obsessive.exchange.interactor.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvovio.obsessive.exchange.common.JSonUtil;
import com.velvovio.obsessive.exchange.interactor.CommentAddInteractor;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.utils.volley.VolleyManager;
import com.velvovio.obsessive.library.utils.TLog;

import java.util.Map;

public class CommentAddInteractorImpl implements CommentAddInteractor {

    private BaseLoadedListener<Object> loadedListener = null;

    public CommentAddInteractorImpl(BaseLoadedListener<Object> loadedListener) {
        this.loadedListener = loadedListener;
    }

    @Override
    public void addComent(final String requestTag, String url, Map<String, String> prams) {
        // Only the URL is logged, so the fields in prams do not appear in the log.
        TLog.d(requestTag, url);
        VolleyManager.newInstance().MGsonPostRequest(requestTag, prams, url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // pramCommJson is the same parser used for other single-result calls, so the
                // listener gets the same result type here.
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
