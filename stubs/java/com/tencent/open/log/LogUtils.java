/* Stand-in for the social SDK's log helpers used by SdkLogger: level filtering and external storage space. */
package com.tencent.open.log;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public final class LogUtils {

    private LogUtils() {
    }

    public static final class LevelFilter {

        private LevelFilter() {
        }

        /** True when every bit of level is in the levels bit set. */
        public static boolean isLoggable(int levels, int level) {
            return (levels & level) == level;
        }
    }

    public static final class StorageHelper {

        private StorageHelper() {
        }

        /** Space of the external storage, or null when it is not mounted or cannot be read. */
        public static StorageInfo getExternalStorageInfo() {
            if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return null;
            }
            File root = Environment.getExternalStorageDirectory();
            if (root == null) {
                return null;
            }
            try {
                StatFs fs = new StatFs(root.getPath());
                return new StorageInfo(fs.getAvailableBytes());
            } catch (RuntimeException e) {
                return null;
            }
        }
    }

    public static final class StorageInfo {

        private final long availableSize;

        StorageInfo(long availableSize) {
            this.availableSize = availableSize;
        }

        /** Free bytes. */
        public long getAvailableSize() {
            return availableSize;
        }
    }
}
