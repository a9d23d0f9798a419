/* Stand-in for the camera SDK's LogUtil: writes to the Android log. */
package com.videogo.util;

import android.util.Log;

public class LogUtil {
    public static void infoLog(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
