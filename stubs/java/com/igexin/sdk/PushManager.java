/* Stand-in for the push SDK's PushManager: a plain stand-in with no push server. It records what
   the app registers, and gives the install a client id of its own (kept in the app's preferences),
   which no push server knows, so no push ever arrives. */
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

    /** This install's client id, made on first use. */
    public synchronized String getClientid(Context context) {
        android.content.SharedPreferences preferences = context.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE);
        String clientId = preferences.getString("clientId", null);
        if (clientId == null) {
            clientId = java.util.UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("clientId", clientId).apply();
        }
        return clientId;
    }
}
