/* Stand-in for the Umeng analytics SDK's MobclickAgent. The served SDK jars carry no stack map
 * frames, so no Java 7+ JVM (Robolectric's host) can load them. Analytics reports to the maker's
 * cloud, which is not rebuilt: this plain stand-in takes every call and sends nothing. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum EScenarioType {
        E_UM_NORMAL
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void reportError(Context context, Throwable error) {
    }

    public static void setScenarioType(Context context, EScenarioType type) {
    }

    public static void setSecret(Context context, String secret) {
    }
}
