/* Stand-in for the Wi-Fi provisioning SDK's IEsptouchListener: told of each device that answers. */
package com.espressif.iot.esptouch;

public interface IEsptouchListener {
    void onEsptouchResultAdded(IEspTouchResult result);
}
