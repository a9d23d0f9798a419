/* Stand-in for the social SDK's Global: package name and files dir of the running app, whose
   Application is found through android.app.ActivityThread.currentApplication(). */
package com.tencent.open.utils;

import android.content.Context;

import java.io.File;

public final class Global {

    private static volatile Context context;

    private Global() {
    }

    private static Context getContext() {
        Context c = context;
        if (c == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                c = (Context) activityThread.getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                c = null;
            }
            context = c;
        }
        return c;
    }

    /** The app's package name, or null before the app has started. */
    public static String getPackageName() {
        Context c = getContext();
        return c == null ? null : c.getPackageName();
    }

    /** The app's private files directory, or null before the app has started. */
    public static File getFilesDir() {
        Context c = getContext();
        return c == null ? null : c.getFilesDir();
    }
}
