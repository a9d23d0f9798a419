/* Stand-in for the Wi-Fi provisioning SDK's EspWifiAdminSimple: reads the connected Wi-Fi from WifiManager. */
package com.espressif.iot.esptouch.demo_activity;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class EspWifiAdminSimple {
    private static final String UNKNOWN_SSID = "<unknown ssid>";

    private final Context context;

    public EspWifiAdminSimple(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The BSSID of the connected access point, or null when not on Wi-Fi. */
    public String getWifiConnectedBssid() {
        WifiInfo info = connectionInfo();
        return info == null ? null : info.getBSSID();
    }

    /**
     * The connected network's SSID without the surrounding quotes, or the given name when not
     * connected to a known network.
     */
    public String getWifiConnectedSsidAscii(String ssid) {
        WifiInfo info = connectionInfo();
        if (info == null || info.getSSID() == null) {
            return ssid;
        }
        String connected = info.getSSID();
        if (connected.length() >= 2 && connected.startsWith("\"") && connected.endsWith("\"")) {
            connected = connected.substring(1, connected.length() - 1);
        }
        if (connected.isEmpty() || UNKNOWN_SSID.equals(connected)) {
            return ssid;
        }
        return connected;
    }

    private WifiInfo connectionInfo() {
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (manager == null) {
            return null;
        }
        WifiInfo info = manager.getConnectionInfo();
        if (info == null || info.getNetworkId() == -1) {
            return null;
        }
        return info;
    }
}
