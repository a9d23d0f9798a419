/* Stand-in for the social SDK's FileLogConfig: where and how FileLogger writes its log files. */
package com.tencent.open.log;

import java.io.File;

public class FileLogConfig {

    private final File rootFolder;
    private final int maxFileSize;
    private final int blockSize;
    private final int bufferSize;
    private final String fileName;
    private final long flushInterval;
    private final int maxFileCount;
    private final String fileExtension;
    private final long keepPeriod;

    /**
     * @param rootFolder    directory of the log files
     * @param maxFileSize   bytes after which a new file is started
     * @param blockSize     size of the file write buffer in bytes
     * @param bufferSize    pending characters that trigger a write
     * @param fileName      file name prefix
     * @param flushInterval milliseconds after which pending text is written
     * @param maxFileCount  number of log files kept in the folder
     * @param fileExtension file name suffix, e.g. ".log"
     * @param keepPeriod    milliseconds after which a log file is deleted
     */
    public FileLogConfig(File rootFolder, int maxFileSize, int blockSize, int bufferSize, String fileName,
                         long flushInterval, int maxFileCount, String fileExtension, long keepPeriod) {
        this.rootFolder = rootFolder;
        this.maxFileSize = maxFileSize;
        this.blockSize = blockSize;
        this.bufferSize = bufferSize;
        this.fileName = fileName;
        this.flushInterval = flushInterval;
        this.maxFileCount = maxFileCount;
        this.fileExtension = fileExtension;
        this.keepPeriod = keepPeriod;
    }

    public File getRootFolder() {
        return rootFolder;
    }

    public int getMaxFileSize() {
        return maxFileSize;
    }

    public int getBlockSize() {
        return blockSize;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFlushInterval() {
        return flushInterval;
    }

    public int getMaxFileCount() {
        return maxFileCount;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public long getKeepPeriod() {
        return keepPeriod;
    }
}
