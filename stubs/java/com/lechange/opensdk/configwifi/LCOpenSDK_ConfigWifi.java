/*
 * Stand-in for the LC camera SDK's Wi-Fi provisioning. Nothing is sent over the air, so no device
 * ever answers and the handler gets no message.
 */
package com.lechange.opensdk.configwifi;

import android.os.Handler;

public class LCOpenSDK_ConfigWifi {
    /** Returns -1: provisioning did not start. */
    public static int configWifiStart(String deviceId, String ssid, String password, String capabilities, Handler handler) {
        return -1;
    }

    public static int configWifiStop() {
        return 0;
    }
}
