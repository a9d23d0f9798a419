package com.zaltarix.data.net.http

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * retrofit拦截器
 */
internal object CacheControlInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val originalResponse = chain.proceed(request)
        // The request's policy replaces any Cache-Control the server sent rather than merging with
        // it.
        val cacheControl: String = request.cacheControl().toString()
        return originalResponse.newBuilder()
                .removeHeader("Pragma").header("Cache-Control", cacheControl)
                .build()
    }
}
