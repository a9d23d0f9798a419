/* Stand-in for the utility library's LogUtils: error-level logging to logcat, tagged with the caller's class. */
package com.blankj.utilcode.util;

import android.util.Log;

public final class LogUtils {

    private LogUtils() {
    }

    public static void e(Object... contents) {
        StringBuilder sb = new StringBuilder();
        if (contents == null) {
            sb.append("null");
        } else {
            // Arguments are joined by spaces on one line; the library prints each as its own
            // args[i] line.
            for (int i = 0; i < contents.length; i++) {
                if (i > 0) {
                    sb.append(' ');
                }
                sb.append(String.valueOf(contents[i]));
            }
        }
        Log.e(callerTag(), sb.toString());
    }

    private static String callerTag() {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        for (StackTraceElement e : stack) {
            if (!e.getClassName().equals(LogUtils.class.getName())) {
                String name = e.getClassName();
                name = name.substring(name.lastIndexOf('.') + 1);
                int dollar = name.indexOf('$');
                return dollar > 0 ? name.substring(0, dollar) : name;
            }
        }
        return "LogUtils";
    }
}
