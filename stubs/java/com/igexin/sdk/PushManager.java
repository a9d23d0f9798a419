/* Stand-in for the push SDK's PushManager: a plain stand-in with no push server, so it records what
   the app registers but never obtains a client id. */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

public final class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends Service> pushServiceClass;
    private Class<?> intentServiceClass;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Records the app's push service; nothing is started and no server is contacted. */
    public synchronized void initialize(Context context, Class<? extends Service> userPushService) {
        this.pushServiceClass = userPushService;
    }

    /** Records the app's GTIntentService subclass; it receives no callback since nothing registers. */
    public synchronized void registerPushIntentService(Context context, Class<?> userIntentService) {
        this.intentServiceClass = userIntentService;
    }

    /** The client id given by the push server at registration: always null, as nothing registers. */
    public String getClientid(Context context) {
        return null;
    }
}
