/* Stand-in for the utility library's FileUtils: file existence check and file deletion. */
package com.blankj.utilcode.util;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    public static boolean isFileExists(String filePath) {
        return filePath != null && new File(filePath).exists();
    }

    /** Deletes a plain file; a path that does not exist counts as deleted, a directory is refused. */
    public static boolean deleteFile(String srcFilePath) {
        if (srcFilePath == null || srcFilePath.trim().isEmpty()) {
            return false;
        }
        File file = new File(srcFilePath);
        return !file.exists() || (file.isFile() && file.delete());
    }
}
