/*
 * Posts a member's form through VolleyManager's encrypting post and hands the reply back as plain
 * text. httpPost asks for String.class, so the reply reaches success unparsed, and any Volley
 * error reaches failure as its message. One lazily created, lock-guarded instance serves every
 * caller and keeps no state between calls.
 */
package com.velvovio.obsessive.exchange.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvovio.obsessive.exchange.utils.volley.VolleyManager;

import java.util.Map;

/**
 * Posts a member's request (see VolleyManager.MGsonPostRequest) and hands back the reply text,
 * or the error's message.
 */
public class NetUtil {

    private static NetUtil instance;

    /**
     * 请求结果
     */
    public interface NetCallBack {
        void success(String res);

        void failure(String res);
    }

    private NetUtil() {
    }

    public static synchronized NetUtil getInstance() {
        if (instance == null) {
            instance = new NetUtil();
        }
        return instance;
    }

    public void httpPost(String tag, String url, Map<String, String> params, final NetCallBack callBack) {
        VolleyManager.newInstance().MGsonPostRequest(tag, params, url, String.class, new Response.Listener<String>() {
            @Override
            public void onResponse(String res) {
                callBack.success(res);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // getMessage can be null when the error carries no message, so failure may receive
                // null.
                callBack.failure(error.getMessage());
            }
        });
    }
}
