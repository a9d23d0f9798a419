/* Stand-in for the social SDK's FileLogger: appends formatted traces to log files in the configured
   folder, buffering them until the buffer fills, the flush interval passes, or flush() is called.
   A file that grows past the size limit is followed by a new one; old and surplus files are deleted. */
package com.tencent.open.log;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class FileLogger {

    private final FileLogConfig config;
    private final StringBuilder pending = new StringBuilder();
    private final SimpleDateFormat lineTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    private final SimpleDateFormat fileDay = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private long lastFlush = System.currentTimeMillis();
    private boolean quit;

    public FileLogger(FileLogConfig config) {
        this.config = config;
    }

    public synchronized void trace(int level, Thread thread, long time, String tag, String msg, Throwable tr) {
        if (quit) {
            return;
        }
        pending.append(lineTime.format(new Date(time)))
                .append(' ').append(levelName(level))
                .append(" [").append(thread == null ? "?" : thread.getName()).append("] ")
                .append(tag).append(": ").append(msg).append('\n');
        if (tr != null) {
            pending.append(Log.getStackTraceString(tr)).append('\n');
        }
        if (pending.length() >= config.getBufferSize()
                || System.currentTimeMillis() - lastFlush >= config.getFlushInterval()) {
            flush();
        }
    }

    /** Writes the pending traces to the current log file. */
    public synchronized void flush() {
        lastFlush = System.currentTimeMillis();
        if (pending.length() == 0) {
            return;
        }
        File file = currentFile();
        if (file == null) {
            return;
        }
        Writer out = null;
        try {
            out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true), "UTF-8"),
                    Math.max(1, config.getBlockSize()));
            out.write(pending.toString());
            pending.setLength(0);
        } catch (IOException e) {
            Log.w("FileLogger", "cannot write log file " + file, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // nothing more to do
                }
            }
        }
    }

    /** Writes what is pending and stops logging; later traces are dropped. */
    public synchronized void quit() {
        flush();
        quit = true;
    }

    private File currentFile() {
        File folder = config.getRootFolder();
        if (folder == null || (!folder.isDirectory() && !folder.mkdirs())) {
            return null;
        }
        deleteOldFiles(folder);
        String base = config.getFileName() + "." + fileDay.format(new Date()) + ".";
        int index = 0;
        File file = new File(folder, base + index + config.getFileExtension());
        while (file.exists() && file.length() >= config.getMaxFileSize()) {
            index++;
            file = new File(folder, base + index + config.getFileExtension());
        }
        return file;
    }

    private void deleteOldFiles(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        long now = System.currentTimeMillis();
        int kept = 0;
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        for (File f : files) {
            if (!f.isFile() || !f.getName().startsWith(config.getFileName() + ".")
                    || !f.getName().endsWith(config.getFileExtension())) {
                continue;
            }
            boolean tooOld = now - f.lastModified() > config.getKeepPeriod();
            boolean surplus = config.getMaxFileCount() > 0 && kept >= config.getMaxFileCount();
            if (tooOld || surplus) {
                f.delete();
            } else {
                kept++;
            }
        }
    }

    private static String levelName(int level) {
        switch (level) {
            case 1:
                return "V";
            case 2:
                return "I";
            case 4:
                return "W";
            case 8:
                return "E";
            case 16:
                return "A";
            default:
                return "-";
        }
    }
}
