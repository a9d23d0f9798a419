package com.velvovio.obsessive.exchange.utils.volley;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.google.gson.Gson;
import com.velvovio.obsessive.exchange.common.ParamUtil;
import com.zaltarix.app.AndroidApplication;
import com.zy.util.code.AesEncryptionUtil;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * The shop's HTTP client, on one Volley RequestQueue for the app. Both calls post a form to the
 * url and hand the reply (as a String, or parsed by Gson into the class given) to the listener on
 * the main thread.
 */
public class VolleyManager {

    private static RequestQueue mRequestQueue;

    private VolleyManager() {
    }

    public static VolleyManager newInstance() {
        return new VolleyManager();
    }

    private static synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            Context context = AndroidApplication.getInstance().getApplicationContext();
            // Built as Volley.newRequestQueue builds it for SDK 9 and up, without reaching the
            // Apache HTTP client that its other branch names and that SDK 28 and up no longer hold.
            mRequestQueue = new RequestQueue(new DiskBasedCache(new java.io.File(context.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            mRequestQueue.start();
        }
        return mRequestQueue;
    }

    /**
     * Posts the params as they are.
     */
    public <T> Request<T> GsonPostRequest(Object tag, Map<String, String> params, String url, Class<T> clazz,
                                          Response.Listener<T> listener, Response.ErrorListener errorListener) {
        GsonRequest<T> request = new GsonRequest<T>(url, params, clazz, listener, errorListener);
        request.setTag(tag);
        // A post is not sent twice: an order or a payment must not be repeated by a retry.
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS * 4, 0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        return getRequestQueue().add(request);
    }

    /**
     * Posts the params of a signed-in member: they get the shop token and "from", and go as one
     * AES/Base64 encrypted JSON in the "data" field.
     */
    public <T> Request<T> MGsonPostRequest(Object tag, Map<String, String> params, String url, Class<T> clazz,
                                           Response.Listener<T> listener, Response.ErrorListener errorListener) {
        Map<String, String> map = new HashMap<String, String>();
        if (params != null) {
            map.putAll(params);
        }
        map.put("token", AndroidApplication.STORE_TOKEN);
        map.putAll(ParamUtil.getCommParam());
        Map<String, String> data = new HashMap<String, String>();
        data.put("data", AesEncryptionUtil.getEnAesBase64(new Gson().toJson(map)));
        return GsonPostRequest(tag, data, url, clazz, listener, errorListener);
    }

    private static class GsonRequest<T> extends Request<T> {
        private final Map<String, String> mParams;
        private final Class<T> mClazz;
        private final Response.Listener<T> mListener;

        GsonRequest(String url, Map<String, String> params, Class<T> clazz,
                    Response.Listener<T> listener, Response.ErrorListener errorListener) {
            super(Method.POST, url, errorListener);
            mParams = params;
            mClazz = clazz;
            mListener = listener;
        }

        @Override
        protected Map<String, String> getParams() {
            return mParams;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected Response<T> parseNetworkResponse(NetworkResponse response) {
            try {
                String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                T result;
                if (mClazz == String.class) {
                    result = (T) json;
                } else {
                    result = new Gson().fromJson(json, mClazz);
                }
                return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
            } catch (UnsupportedEncodingException e) {
                return Response.error(new ParseError(e));
            } catch (RuntimeException e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(T response) {
            if (mListener != null) {
                mListener.onResponse(response);
            }
        }
    }
}
