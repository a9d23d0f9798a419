package com.zaltarix.data.app;

import android.app.Application;

/**
 * The application base: keeps the running instance for the data layer, which has no Context of
 * its own.
 */
public class BaseApplication extends Application {
    private static BaseApplication baseApplication;

    public static BaseApplication getBaseApplication() {
        return baseApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        baseApplication = this;
    }
}
