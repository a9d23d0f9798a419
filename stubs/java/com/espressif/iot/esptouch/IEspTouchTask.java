/*
 * Stand-in for the Wi-Fi provisioning SDK's IEspTouchTask. Same members and signatures as the
 * project's task.IBaseEspTouchTask.
 */
package com.espressif.iot.esptouch;

import java.util.List;

public interface IEspTouchTask {
    void interrupt();

    boolean isCancelled();

    void setEsptouchListener(IEsptouchListener esptouchListener);

    IEspTouchResult executeForResult() throws RuntimeException;

    List<IEspTouchResult> executeForResults(int expectCount) throws RuntimeException;
}
