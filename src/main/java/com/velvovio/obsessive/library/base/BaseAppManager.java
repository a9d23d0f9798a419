package com.velvovio.obsessive.library.base;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * The stack of the shop's open activities (every BaseAppCompatActivity adds itself when created
 * and leaves when finished).
 */
public class BaseAppManager {

    private static BaseAppManager instance = null;
    private final List<Activity> mActivities = new LinkedList<Activity>();

    private BaseAppManager() {
    }

    public static synchronized BaseAppManager getInstance() {
        if (instance == null) {
            instance = new BaseAppManager();
        }
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /**
     * The activity opened before the one on top, or null.
     */
    public synchronized Activity getForwardActivity() {
        int size = mActivities.size();
        if (size < 2) {
            return null;
        }
        return mActivities.get(size - 2);
    }

    /**
     * Finishes every shop activity. The app's home screen is not a shop activity, so it is the one
     * left.
     */
    public synchronized void clearExceptHome() {
        for (Activity activity : new LinkedList<Activity>(mActivities)) {
            activity.finish();
        }
        mActivities.clear();
    }
}
