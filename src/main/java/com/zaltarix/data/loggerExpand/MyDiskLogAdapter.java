package com.zaltarix.data.loggerExpand;

import android.os.Environment;

import com.orhanobut.logger.LogAdapter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes every log line to logger/GoHome_0.log on the external storage, the file that Settings
 * uploads as the app's log.
 */
public class MyDiskLogAdapter implements LogAdapter {
    private static final String[] LEVELS = {"", "", "V", "D", "I", "W", "E", "A"};

    private final File file = new File(Environment.getExternalStorageDirectory(), "logger/GoHome_0.log");

    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override
    public synchronized void log(int priority, String tag, String message) {
        file.getParentFile().mkdirs();
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date());
        String level = priority >= 0 && priority < LEVELS.length ? LEVELS[priority] : String.valueOf(priority);
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " " + level + "/" + tag + ": " + message + "\n");
        } catch (IOException ignored) {
            // a log line that can't be written is dropped
        }
    }
}
