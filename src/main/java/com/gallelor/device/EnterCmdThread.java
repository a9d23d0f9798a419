/*
 * Calls enterCMDMode on the driver's atCommand from a new thread, started once the matching module
 * has linked.
 */
package com.gallelor.device;

final class EnterCmdThread extends Thread {
    
    private SmartLinkListener listener;
    
    EnterCmdThread(SmartLinkListener listener) {
        super();
        this.listener = listener;
    }
    
    @Override
    public final void run() {
        listener.driver.atCommand.enterCMDMode();
    }
}
