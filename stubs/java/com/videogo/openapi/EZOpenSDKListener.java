/* Stand-in for the camera SDK's EZOpenSDKListener: the Wi-Fi configuration callback. */
package com.videogo.openapi;

public class EZOpenSDKListener {
    public interface EZStartConfigWifiCallback {
        void onStartConfigWifiCallback(String deviceSerial, EZConstants.EZWifiConfigStatus status);
    }
}
