/*
 * String result codes and SMS code keys, plus a check of a response code against the success
 * value.
 */
package com.zaltarix.data.net.http;

import android.text.TextUtils;

public class HJLNetConstants {
    //成功
    public static final String HJL_SUCCESS = "0";
    //失败
    public static final String HJL_FAIL = "1";
    //验证码短信操作code key
    public static final String CODE_KEY_REGIST = "regist";
    public static final String CODE_KEY_RETRIEVE_PWD = "retrievePwd";

    public static boolean isSuccess(String code) {
        // code must be non-null because isEmpty() is called first; after that, only a string equal
        // to HJL_SUCCESS gives true.
        if (code.isEmpty()) {
            return false;
        } else if (TextUtils.equals(HJL_SUCCESS, code)) {
            return true;
        } else {
            return false;
        }
    }
}
