/*
 * Used by the 90-second timeout task; calls exitCMDMode on the driver's atCommand from a new
 * thread.
 */
package com.gallelor.device;

final class TimeoutExitCmdThread extends Thread {
    
    private SmartLinkTimeoutTask task;
    
    TimeoutExitCmdThread(SmartLinkTimeoutTask task) {
        super();
        this.task = task;
    }
    
    @Override
    public final void run() {
        task.driver.atCommand.exitCMDMode();
    }
}
