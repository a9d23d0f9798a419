/*
 * Sends SDK log messages to logcat and, for levels that pass the file filter, to a file logger
 * whose config is built once when the class loads. A lazily created singleton holds the file
 * logger. The static helpers v, i, w, e and critical each fetch it and call log with a fixed
 * level. After a new instance is created, the first log call that finds a package name writes a
 * version line to both outputs. shutdown flushes and stops the file logger and drops the
 * singleton, so a later call builds a fresh one.
 */
package com.tencent.open.log;

import android.os.Environment;
import android.text.TextUtils;

import com.tencent.open.utils.Global;

import java.io.File;

/**
 * openSDK 日志输出类
 */
public class SdkLogger {

    /**
     * Built in the static block, so every instance shares one config whose directory getLogFile
     * picks at class load.
     */
    protected static final FileLogConfig logConfig;
    static {
        int maxFileSize = LogConstants.MAX_FILE_SIZE;
        long maxLifeTime = LogConstants.MAX_LIFE_TIME;
        final File logFile = getLogFile();
        logConfig = new FileLogConfig(logFile, maxFileSize,
                LogConstants.BLOCK_SIZE, LogConstants.BUFFER_SIZE, LogConstants.FILE_NAME, LogConstants.FLUSH_INTERVAL,
                10, LogConstants.FILE_EXTENSION, maxLifeTime);
    }

    public static SdkLogger getInstance() {
        // Double-checked locking on the volatile field. Only the thread that creates the instance
        // sets versionPending, so each new instance logs the version line once.
        if (instance == null) {
            synchronized (SdkLogger.class) {
                if (instance == null) {
                    instance = new SdkLogger();
                    versionPending = true;
                }
            }
        }
        return instance;
    }
    public static volatile SdkLogger instance = null;

    protected FileLogger fileLogger;

    private SdkLogger() {
        fileLogger = new FileLogger(logConfig);
    }

    protected void log(int level, String tag, String msg, Throwable tr) {
        // If the package name is still empty, the flag stays set and the version line is tried
        // again on the next call.
        if (versionPending) {   // 增加SDK版本信息输出
            String packageName = Global.getPackageName();
            if (!TextUtils.isEmpty(packageName)) {
                String versionMsg = packageName + " SDK_VERSION:3.1.0";
                final FileLogger currentFileLogger = fileLogger;
                // release sets fileLogger to null, so a log call on this instance after shutdown
                // returns here without writing.
                if (currentFileLogger == null) {
                    return;
                }
                LogcatLogger.INSTANCE.trace(32, Thread.currentThread(), System.currentTimeMillis(),
                        "openSDK_LOG", versionMsg, null);

                currentFileLogger.trace(32, Thread.currentThread(), System.currentTimeMillis(),
                        "openSDK_LOG", versionMsg, null);

                versionPending = false;
            }
        }

        // Logcat receives every message. Only the file output is filtered by level.
        LogcatLogger.INSTANCE.trace(level, Thread.currentThread(), System.currentTimeMillis(), tag, msg, tr);
        if (LogUtils.LevelFilter.isLoggable(LogConstants.FILE_LOG_LEVELS, level)) {
            final FileLogger f = fileLogger;
            if (f == null) {
                return;
            }
            f.trace(level, Thread.currentThread(), System.currentTimeMillis(),
                    tag, msg, tr);
        }
    }

    public static final void v(final String tag, final String msg) {
        getInstance().log(1, tag, msg, null);
    }

    public static final void i(final String tag, final String msg) {
        getInstance().log(2, tag, msg, null);
    }

    public static final void i(final String tag, final String msg, final Throwable tr) {
        getInstance().log(2, tag, msg, tr);
    }

    public static final void w(final String tag, final String msg) {
        getInstance().log(4, tag, msg, null);
    }

    public static final void e(final String tag, final String msg) {
        getInstance().log(8, tag, msg, null);
    }

    public static final void critical(final String tag, final String msg) {
        getInstance().log(16, tag, msg, null);
    }

    public static final void critical(final String tag, final String msg, final Throwable tr) {
        getInstance().log(16, tag, msg, tr);
    }

    public static void shutdown() {
        synchronized (SdkLogger.class) {
            // getInstance creates an instance when none exists, so release always has a target.
            // Clearing instance afterwards lets the next logging call build a new logger.
            getInstance().release();
            if (instance != null) {
                instance = null;
            }
        }
    }

    protected static File getLogFile() {
        final String logFileDir = LogConstants.LOG_FILE_DIR;

        final LogUtils.StorageInfo storageInfo = LogUtils.StorageHelper.getExternalStorageInfo();

        // External storage is used only when its info is known and free space exceeds the minimum.
        // Otherwise the log directory goes under the app files directory.
        final boolean isSdAvailable = storageInfo != null && storageInfo.getAvailableSize() > LogConstants.MIN_FREE_SPACE;
        return isSdAvailable ?
                new File(Environment.getExternalStorageDirectory(), logFileDir) :
                new File(Global.getFilesDir(), logFileDir);
    }

    protected void release() {
        final FileLogger f = fileLogger;
        if (f != null) {
            // Flush is called before quit. Nulling the field then makes later log calls on this
            // instance skip the file.
            f.flush();
            fileLogger.quit();
            fileLogger = null;
        }
    }

    private static boolean versionPending = false; // 默认的情况下不记录版本信息，只有init的时候记录
}
