/*
 * Writes debug messages to Logcat; String.valueOf turns a null message into "null".
 */
package com.velvovio.obsessive.library.utils;

import android.util.Log;

/**
 * The shop's debug log.
 */
public class TLog {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
