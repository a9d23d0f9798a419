/*
 * Adds the shared token as an Authorization header to each request whose URL does not contain
 * exp.html. When the token is empty, the request passes through unchanged.
 */
package com.zaltarix.data.net.http

import com.blankj.utilcode.util.ObjectUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * retrofit拦截器
 */
class CommonInterceptor : Interceptor {

    companion object {
        /**
         * Shared by every instance. Set it before any call that needs authorization; while it is
         * empty, requests go out without the header.
         */
        var token: String = ""
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val oldRequest = chain.request()
        val newReq: Request

        //获取请求路径url
        val requestUrl = oldRequest.url().toString()
        // The match is against the full URL string, query included.
        if (requestUrl.contains("exp.html")) {
            return chain.proceed(oldRequest)
        }
        //先请求url最基本的构成（构建结果未被使用）
        val builder = oldRequest.url().newBuilder().scheme(oldRequest.url().scheme())
                .host(oldRequest.url().host())
                .addQueryParameter("platform", "1")
        // header() replaces any Authorization the caller already set instead of adding a second
        // one.
        if (ObjectUtils.isNotEmpty(token)) {
            //为新的请求加上header信息
            //用newBuilder重新构建一个新的请求
            newReq = oldRequest.newBuilder()
                    .header("Authorization", token)
                    .method(oldRequest.method(), oldRequest.body())
                    .build()
            return chain.proceed(newReq)
        } else {
            return chain.proceed(oldRequest)
        }
    }
}
