/*
 * Used by unInit to call exitCMDMode on the driver's atCommand from a new thread.
 */
package com.gallelor.device;

final class ExitCmdThread extends Thread {
    
    private GalleLorDriver driver;
    
    ExitCmdThread(GalleLorDriver driver) {
        super();
        this.driver = driver;
    }
    
    @Override
    public final void run() {
        driver.atCommand.exitCMDMode();
    }
}
