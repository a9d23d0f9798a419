/*
 * Receives smart-link events from the multicast linker. A link from the module whose MAC matches
 * the QR code's device ID opens the AT command channel. A link timeout tears down whichever stage
 * was reached and reports 24 while the driver is initialized.
 */
package com.gallelor.device;

import android.util.Log;

import com.gallelor.hf.all.model.ATCommand;
import com.gallelor.hf.smartlink.MulticastSmartLinker;
import com.gallelor.hf.smartlink.OnSmartLinkListener;
import com.gallelor.hf.smartlink.SmartLinkedModule;

final class SmartLinkListener implements OnSmartLinkListener {
    
    final GalleLorDriver driver;
    
    SmartLinkListener(GalleLorDriver driver) {
        this.driver = driver;
    }

    @Override
    public final void onLinked(SmartLinkedModule module) {
        Log.e(GalleLorDriver.TAG, "onLinked()");
        // Links from other modules are ignored.
        if (module.getMac().equalsIgnoreCase(driver.deviceMac)) {
            driver.atCommand = new ATCommand(module.getIp());
            // The listener is attached before command mode is entered, so the enter result reaches
            // it.
            driver.atCommand.setListener(new ATResponseListener(driver));
            new EnterCmdThread(this).start();
        }
    }

    @Override
    public final void onCompleted() {
        // 无需处理。
    }

    @Override
    public final void onLinkTimeOut() {
        // Dispose timeout timer.
        driver.dismissTimeoutTimer();
        if (driver.initialized) {
            if (null != driver.atCommand) {
                if (!driver.cmdExited) {
                    new LinkTimeoutExitCmdThread(this).start();
                }
            } else {
                MulticastSmartLinker.getInstance().stop();
            }
            // 入网时间超时。
            driver.notifyResult(24);
        }
    }
}
