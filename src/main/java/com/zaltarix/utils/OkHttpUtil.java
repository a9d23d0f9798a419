package com.zaltarix.utils;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asynchronous OkHttp requests outside Retrofit. The callbacks run on OkHttp's worker thread, so
 * any view work in them has to be posted to the UI thread.
 */
public class OkHttpUtil {

    private static volatile OkHttpUtil instance;

    private final OkHttpClient client;

    public interface ResultCallBack {
        /**
         * The server answered; the body is read (and closed) by the callback.
         */
        void successListener(Call call, Response response);

        /**
         * The request could not be completed (no network, timeout, cancelled).
         */
        void failListener(Call call, IOException e);
    }

    private OkHttpUtil() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static OkHttpUtil getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtil.class) {
                if (instance == null) {
                    instance = new OkHttpUtil();
                }
            }
        }
        return instance;
    }

    public void asynGet(String url, ResultCallBack callBack) {
        enqueue(new Request.Builder().url(url).get().build(), callBack);
    }

    /**
     * Posts the parameters as a form.
     */
    public void asynPost(String url, Map<String, String> params, ResultCallBack callBack) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    /**
     * Uploads the file as the multipart part named fileKey, with the parameters as further parts.
     */
    public void upLoadFile(String url, String fileKey, File file, Map<String, String> params, ResultCallBack callBack) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        body.addFormDataPart(fileKey, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        enqueue(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private void enqueue(Request request, final ResultCallBack callBack) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callBack != null) {
                    callBack.failListener(call, e);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (callBack != null) {
                    callBack.successListener(call, response);
                } else {
                    response.close();
                }
            }
        });
    }
}
