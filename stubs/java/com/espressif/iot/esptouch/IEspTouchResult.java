/* Stand-in for the Wi-Fi provisioning SDK's IEspTouchResult: what one device answered, or that none did. */
package com.espressif.iot.esptouch;

import java.net.InetAddress;

public interface IEspTouchResult {
    boolean isSuc();

    String getBssid();

    boolean isCancelled();

    InetAddress getInetAddress();
}
