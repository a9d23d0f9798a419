/*
 * Sends user-account requests over the network and hands each parsed result to the one
 * BaseLoadedListener given at construction. Four methods post a parameter map through
 * VolleyManager's MGsonPostRequest and differ only in which JSonUtil parser turns the response
 * string into the success payload. File upload works differently: it builds an OkHttp multipart
 * POST whose "data" part is an AES-encrypted JSON blob holding the stored token. Success callbacks
 * pass back the caller's requestTag so that one listener can tell the replies apart. Failure
 * callbacks pass only a message.
 */
package com.velvovio.obsessive.exchange.interactor.impl;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.velvovio.obsessive.exchange.common.JSonUtil;
import com.velvovio.obsessive.exchange.interactor.UserInteractor;
import com.velvovio.obsessive.exchange.listeners.BaseLoadedListener;
import com.velvovio.obsessive.exchange.utils.volley.VolleyManager;
import com.velvovio.obsessive.library.utils.TLog;
import com.zaltarix.app.AndroidApplication;
import com.google.gson.Gson;
import com.zy.util.code.AesEncryptionUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

//设置
public class UserInfoInteracotrImpl  implements UserInteractor {
    /**
     * Every request path calls this listener without a null check, so it must be non-null before
     * any request is made.
     */
    private BaseLoadedListener<Object> loadedListener = null;

    public UserInfoInteracotrImpl(BaseLoadedListener<Object> loadedListener) {
        this.loadedListener = loadedListener;
    }
    @Override
    public void getUserInfo(final String requestTag, String url, Map<String, String> params) {
        // The params map is concatenated into the log line, so the map must not be null.
        TLog.d(requestTag, url+params.toString());
        VolleyManager.newInstance().MGsonPostRequest(requestTag,params, url, String.class,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String data) {
                        // The raw response string is parsed by the user-info parser, and the
                        // result goes out under the same tag the caller passed in.
                        loadedListener.onSuccess(requestTag,JSonUtil.pramUserInfoJson(data));
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Only the error message is forwarded, with no request tag, and
                        // Throwable.getMessage may return null.
                        loadedListener.onException(error.getMessage());
                    }
                });
    }

    @Override
    public void setUserInfo(final String requestTag, String url, Map<String, String> params) {
        TLog.d(requestTag, url+params.toString());
        VolleyManager.newInstance().MGsonPostRequest(requestTag,params, url, String.class,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String data) {
                        // setUserInfo, updatePwd and the upload all parse their replies with the
                        // common parser pramCommJson.
                        loadedListener.onSuccess(requestTag,JSonUtil.pramCommJson(data));
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadedListener.onException(error.getMessage());
                    }
                });
    }

    @Override
    public void updatePwd(final String requestTag, String url, Map<String, String> params) {
        // params carry passwords, so only the url is logged
        TLog.d(requestTag, url);
        VolleyManager.newInstance().MGsonPostRequest(requestTag,params, url, String.class,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String data) {
                        loadedListener.onSuccess(requestTag,JSonUtil.pramCommJson(data));
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadedListener.onException(error.getMessage());
                    }
                });
    }

    @Override
    public void getAhoutUrl(final String requestTag, String url, Map<String, String> params) {
        TLog.d(requestTag, url+params.toString());
        VolleyManager.newInstance().MGsonPostRequest(requestTag,params, url, String.class,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String data) {
                        // The about-URL reply has its own parser, unlike the other posts in this
                        // class.
                        loadedListener.onSuccess(requestTag,JSonUtil.pramDataAboutJson(data));
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        loadedListener.onException(error.getMessage());
                    }
                });
    }
    public static final MediaType MEDIA_TYPE_MARKDOWN
            = MediaType.parse("text/x-markdown; charset=utf-8");
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/*");
    /**
     * A single client is created per interactor instance and reused for every upload it makes.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Uploads one file together with an encrypted token envelope, and reports the result
     * asynchronously under requestTag.
     */
    public void upLoadFile(final String requestTag,String url,File file) {
        try {
            Map<String, String> map=new HashMap<String, String>();
            // The token is read from the application's static field each time this runs, so a
            // token that changes later is picked up by the next upload.
            map.put("token", AndroidApplication.STORE_TOKEN);
            map.put("from", "android");

            Gson gson = new Gson();
            // The map serialises to a JSON string such as {"from":"android","token":…}. Key order
            // follows HashMap iteration, not the order of the put calls.
            String content = gson.toJson(map).toString();
            // The JSON is replaced by its AES-encrypted, Base64-encoded form, and that form is
            // what the server receives in the "data" part.
            content= AesEncryptionUtil.getEnAesBase64(content);


            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("data",content);
            // The file part is named "attach" and carries the file's own name as its filename. A
            // null media type means no Content-Type is set for this part.
            builder.addFormDataPart("attach", file.getName(), RequestBody.create(null, file));

            RequestBody requestBody = builder.build();

            Request request = new Request.Builder().url(url).post(requestBody).build();

            // enqueue returns at once, so upLoadFile finishes before any callback runs.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    loadedListener.onException("Unexpected code " +e.getMessage());
                }
                @Override
                public void onResponse(Call call, okhttp3.Response response) throws IOException {
                    // isSuccessful is true only for HTTP 200–299. string() reads the whole body
                    // and closes it.
                    if (response.isSuccessful()) {
                        loadedListener.onSuccess(requestTag,JSonUtil.pramCommJson(response.body().string()));
                    } else {
                        // The body is closed so the connection is released, and the status code is
                        // not included in the message sent to the listener.
                        response.body().close();
                        loadedListener.onException("Unexpected code222 ");
                    }
                }
            });
        } catch (Exception e) {
            // This covers failures before the request is queued, such as an encryption error or an
            // invalid URL passed to Request.Builder.
            e.printStackTrace();
            loadedListener.onException("Unexpected errr ");
        }
    }

}
