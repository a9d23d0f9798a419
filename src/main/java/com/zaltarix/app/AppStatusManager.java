package com.zaltarix.app;

/**
 * Remembers whether the app went through its start screen in this process. A process the system
 * recreated after recycling it starts at STATUS_RECYCLE, and the home screen sends it back to the
 * start screen.
 */
public class AppStatusManager {
    private static final AppStatusManager INSTANCE = new AppStatusManager();

    private int appStatus = AppStatus.STATUS_RECYCLE;

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }
}
