/*
 * Builds file-system locations for cached data. It holds fixed paths under the external storage
 * root and plain cache key names, plus a method that picks an app cache directory at run time and
 * appends a name.
 */
package com.zaltarix.data.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CachePathUntil {
    /**
     * Resolved once, when the class loads, by joining the external storage root with a fixed
     * subpath.
     */
    public static final String APK_CACHE   = Environment.getExternalStorageDirectory().getPath() + "/GoHome/Cache/Apk";
    public static final String WALLPAPER_CACHE = Environment.getExternalStorageDirectory().getPath() + "/GoHome/Cache/Wallpaper ";
    public static final String RECORDS_CACHE = Environment.getExternalStorageDirectory().getPath() + "/GoHome/Cache/Records";
    public static final String CAPTURE_PICTURE_CACHE = Environment.getExternalStorageDirectory().getPath() + "/GoHome/Cache/CapturePicture";
    public static final String TEMP_IMAGE_CACHE = Environment.getExternalStorageDirectory().getPath() + "/GoHome/Cache/TempImage.PNG";
    public static final String ROTATE_IMAGE_CACHE = Environment.getExternalStorageDirectory().getPath() + "/GoHome/Cache/rotateImage.png";
    public static final String LOGIN_CACHE = "Login";

    public static final String CACHE_KEY_LOGIN_SUC = "CACHE_KEY_LOGIN_SUC";
    public static final String RESPONSES_CACHE = "Responses";
    public static final String SMART_CACHE = "Smarts";

    /**
     * 获取缓存的路径
     * @param context 上下文
     * @param uniqueName  缓存名称
     * @return 返回获取到路径
     */
    public static String receiptCacheFilePath(Context context, String uniqueName) {
        String cachePath;
        // External cache is preferred when storage is mounted or not removable, but
        // getExternalCacheDir() can still return null, and in that case the internal cache
        // directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ||
                !Environment.isExternalStorageRemovable()) {
            if(context.getExternalCacheDir() == null){
                cachePath = context.getCacheDir().getPath();
            }else {
                cachePath = context.getExternalCacheDir().getPath();
            }
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        // Example: if the chosen directory is /x/cache and uniqueName is LOGIN_CACHE, the result
        // is /x/cache/Login; nothing is created on disk.
        return cachePath + File.separator + uniqueName;
    }
}
