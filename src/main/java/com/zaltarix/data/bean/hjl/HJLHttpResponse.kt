/*
 * Generic wrapper for a response with status, msg and typed data fields, where data is null until
 * assigned.
 */
package com.zaltarix.data.bean.hjl

import android.text.TextUtils

/**
 *@description Http请求成功后返回数据封装对象  (根据约定的Json格式,将最外层以status,msg,data形式的json,封装成对应的实体类)
 */

class HJLHttpResponse<T> {

    var status: String? = null
    var msg: String? = null
    var data: T? = null

    //自定义一个成功的返回值
    private val HJL_SUCCESS: String = "0"


    /**
     * 判断当前数据是否请求成功
     */
    val isSuccess: Boolean get() {
        // Only the exact string "0" counts as success; a null, empty or other status such as "1"
        // yields false.
        return !status.isNullOrEmpty()
                && TextUtils.equals(HJL_SUCCESS, status)
    }
}
