/*
 * Writes error-level log messages under the fixed tag "ping".
 */
package com.velvovio.obsessive.exchange.utils;

import android.util.Log;

public class MLog {

    public static void e(String msg) {
        Log.e("ping",msg);
    }
}
