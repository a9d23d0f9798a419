/*
 * Runs the device-key step of the configuration chain on its own thread, passing the driver's
 * deviceKey to atCommand.
 */
package com.gallelor.device;

final class ConfigKeyThread extends Thread {
    
    private ATResponseListener listener;
    
    ConfigKeyThread(ATResponseListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.driver.atCommand.configKeyCmd(listener.driver.deviceKey);
    }
}
