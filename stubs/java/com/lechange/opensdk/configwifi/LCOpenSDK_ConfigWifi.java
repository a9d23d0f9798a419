/*
 * Stand-in for the LC camera SDK's Wi-Fi provisioning. Nothing is sent over the air: the device
 * being added takes the network at once, the handler hears that (1000, the app's one-key config
 * message), and the device counts as online from then on.
 */
package com.lechange.opensdk.configwifi;

import android.os.Handler;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LCOpenSDK_ConfigWifi {
    private static final int DEVICE_CONFIGURED = 1000;
    private static final Set<String> ONLINE = ConcurrentHashMap.newKeySet();

    /** Returns 0: provisioning started. */
    public static int configWifiStart(String deviceId, String ssid, String password, String capabilities, Handler handler) {
        ONLINE.add(deviceId);
        handler.obtainMessage(DEVICE_CONFIGURED).sendToTarget();
        return 0;
    }

    public static int configWifiStop() {
        return 0;
    }

    /** Whether the device has joined a network through configWifiStart (the stand-in's online check). */
    public static boolean isOnline(String deviceId) {
        return ONLINE.contains(deviceId);
    }
}
