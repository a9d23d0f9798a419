/*
 * Runs the last step of the configuration chain on its own thread; it is started once the device
 * key is echoed.
 */
package com.gallelor.device;

final class ConfigRebootThread extends Thread {
    
    private ATResponseListener listener;
    
    ConfigRebootThread(ATResponseListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.driver.atCommand.configRebootCmd();
    }
}
