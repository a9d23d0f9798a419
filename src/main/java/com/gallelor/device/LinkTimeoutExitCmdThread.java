/*
 * Used when the smart linker reports a link timeout; calls exitCMDMode on the driver's atCommand
 * from a new thread.
 */
package com.gallelor.device;

final class LinkTimeoutExitCmdThread extends Thread {
    
    private SmartLinkListener listener;
    
    LinkTimeoutExitCmdThread(SmartLinkListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.driver.atCommand.exitCMDMode();
    }
}
