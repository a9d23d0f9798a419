/*
 * Runs on the Timer's thread when the 90-second timeout elapses. While the driver is initialized,
 * it exits command mode on a new thread if command mode was entered and not yet left, or stops the
 * linker if nothing linked, and then reports 24.
 */
package com.gallelor.device;

import com.gallelor.hf.smartlink.MulticastSmartLinker;

import java.util.TimerTask;

final class SmartLinkTimeoutTask extends TimerTask {
    
    final GalleLorDriver driver;
    
    SmartLinkTimeoutTask(GalleLorDriver driver) {
        super();
        this.driver = driver;
    }

    @Override
    public final void run() {
        if (driver.initialized) {
            if (null != driver.atCommand) {
                if (!driver.cmdExited) {
                    new TimeoutExitCmdThread(this).start();
                }
            } else {
                MulticastSmartLinker.getInstance().stop();
            }
            // 入网时间超时。
            driver.notifyResult(24);
        }
    }
}
