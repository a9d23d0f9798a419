/* Stand-in for the social SDK's LogcatLogger: writes traces to android.util.Log. */
package com.tencent.open.log;

import android.util.Log;

public final class LogcatLogger {

    public static final LogcatLogger INSTANCE = new LogcatLogger();

    private LogcatLogger() {
    }

    /** level is one SdkLogger level bit: 1 verbose, 2 info, 4 warn, 8 error, 16 critical, 32 version line. */
    public void trace(int level, Thread thread, long time, String tag, String msg, Throwable tr) {
        String text = msg == null ? "" : msg;
        if (tr != null) {
            text = text + '\n' + Log.getStackTraceString(tr);
        }
        Log.println(priorityOf(level), tag, text);
    }

    private static int priorityOf(int level) {
        switch (level) {
            case 1:
                return Log.VERBOSE;
            case 4:
                return Log.WARN;
            case 8:
                return Log.ERROR;
            case 16:
                return Log.ASSERT;
            default:
                return Log.INFO;
        }
    }
}
