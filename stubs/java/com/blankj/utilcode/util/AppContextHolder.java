/* Stand-in for the utility library's internal context lookup: the app never calls an init, so the
   Application is found through android.app.ActivityThread.currentApplication(). */
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

final class AppContextHolder {

    private static volatile Application app;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AppContextHolder() {
    }

    static Context getApp() {
        Application a = app;
        if (a == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                a = (Application) activityThread.getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                a = null;
            }
            if (a == null) {
                throw new IllegalStateException("No Application found: the app process has not started yet");
            }
            app = a;
        }
        return a;
    }

    static void runOnUiThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }
}
