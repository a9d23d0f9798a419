/*
 * Handles errors from network streams and turns them into a short message for the user. onError
 * reports the throwable to the analytics service, picks a Chinese text from the exception type and
 * stores it in message, shows it as a toast if one was set, and then logs the error. onNext and
 * onComplete do nothing here; the class is open so subclasses can override them.
 */
package com.zaltarix.rx

import android.content.Context
import android.net.ParseException
import com.blankj.utilcode.util.ToastUtils
import com.zaltarix.app.AndroidApplication
import com.zaltarix.data.net.http.ApiException
import com.google.gson.JsonParseException
import com.orhanobut.logger.Logger
import com.umeng.analytics.MobclickAgent
import io.reactivex.observers.DisposableObserver
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import javax.net.ssl.SSLHandshakeException
import org.json.JSONException
import retrofit2.HttpException

/**
 * 统一处理请求错误：上报并以 Toast 提示
 */
open class NetDisposable<T>: DisposableObserver<T>() {
    /**
     * Starts empty; while it stays empty, onError shows no toast.
     */
    var  message:String=""

    override fun onNext(t: T) {}

    override fun onComplete() {}

    override fun onError(e: Throwable) {
        MobclickAgent.reportError(AndroidApplication.getInstance(), e);
        // Branches are tested in order. SocketTimeoutException, ConnectException and
        // SSLHandshakeException are all IOExceptions, so they must stay above the IOException
        // branch or they would get its generic text.
        when (e) {
            is HttpException -> message = "网络错误"
            is SocketTimeoutException -> message = "网络连接超时"
            is ConnectException -> message = "网络连接失败"
            is SSLHandshakeException -> message = "证书验证失败"
            is IOException -> message = "网络错误"
            is JsonParseException, is JSONException, is ParseException ->{
                message = "网络错误"
            }
            is ApiException -> {
                // An ApiException with an expired token gets no text from this branch.
                if (!e.isTokenExpried) handleApiException(e)
            }
        }
        if (message.isNotEmpty())ToastUtils.showShort(message)
        Logger.e(e, "NetDisposable 捕获 ")
    }

    /**
     * 处理接口返回的异常
     */
    fun handleApiException(exception: ApiException){
        // Only error code "1" maps to a text; any other code leaves message unchanged.
        when(exception.errorCode){
         "1" -> message = "接口请求失败，请稍后重试"
        }
    }



}
