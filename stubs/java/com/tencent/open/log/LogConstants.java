/* Stand-in for the social SDK's log constants used by the in-project SdkLogger. */
package com.tencent.open.log;

public final class LogConstants {

    private LogConstants() {
    }

    /** Directory of the log files, relative to external storage or the app files dir. */
    public static final String LOG_FILE_DIR = "sdk_logs";
    public static final String FILE_NAME = "sdk_log";
    public static final String FILE_EXTENSION = ".log";

    /** A log file is closed and a new one started past this size in bytes. */
    public static final int MAX_FILE_SIZE = 4 * 1024 * 1024;
    /** Log files older than this (milliseconds) are deleted. */
    public static final long MAX_LIFE_TIME = 7L * 24 * 60 * 60 * 1000;
    /** Size in bytes of the write buffer used on the file. */
    public static final int BLOCK_SIZE = 8 * 1024;
    /** Pending log text, in characters, that triggers a write to the file. */
    public static final int BUFFER_SIZE = 4 * 1024;
    /** Pending log text older than this (milliseconds) is written to the file. */
    public static final long FLUSH_INTERVAL = 10 * 1000L;
    /** External storage is used only with more free bytes than this. */
    public static final long MIN_FREE_SPACE = 8L * 1024 * 1024;

    /** Levels written to the file, as a bit set of SdkLogger levels: 4 warn, 8 error, 16 critical, 32 version line. */
    public static final int FILE_LOG_LEVELS = 4 | 8 | 16 | 32;
}
