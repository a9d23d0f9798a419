/*
 * Stand-in for the LC camera demo module's MediaPlayHelper: builds the file path for a snapshot
 * (.jpg) or a recording (.mp4) under the external storage, creating the folder.
 */
package com.leCheng.business.util;

import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class MediaPlayHelper {
    public enum DHFilesType {
        DHImage, DHVideo
    }

    public static String getCaptureAndVideoPath(DHFilesType type, String name) {
        boolean image = type == DHFilesType.DHImage;
        File dir = new File(Environment.getExternalStorageDirectory(), image ? "CameraCapture" : "CameraRecord");
        dir.mkdirs();
        String time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        String base = (name == null ? "" : name) + "_" + time;
        return new File(dir, base + (image ? ".jpg" : ".mp4")).getAbsolutePath();
    }
}
