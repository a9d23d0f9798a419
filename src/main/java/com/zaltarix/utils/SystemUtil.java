package com.zaltarix.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Small system helpers: image addresses on the file server, dialling, the app's version.
 */
public class SystemUtil {
    /**
     * Images the servers name by a path live under the file server's upload folder.
     */
    private static final String IMAGE_ROOT = "http://files.example:9202/fileUpload/";

    /**
     * The address of an image: a full address is kept as it is, a server path is put under the file
     * server; an empty path gives null.
     */
    public static String getImageUri(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return path.startsWith("http://") || path.startsWith("https://") ? path : IMAGE_ROOT + path;
    }

    /**
     * The same address; width and height are the size the image is shown at, which the file
     * server serves as it is.
     */
    public static String getImageUri(String path, float width, float height) {
        return getImageUri(path);
    }

    /**
     * Opens the dialler with the number filled in; the user places the call.
     */
    public static void doTel(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
