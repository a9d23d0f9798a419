/*
 * Runs the host step on its own thread, passing the part of serverAddr before the first colon to
 * atCommand.
 */
package com.gallelor.device;

final class ConfigHostThread extends Thread {
    
    private ATResponseListener listener;
    
    ConfigHostThread(ATResponseListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void run() {
        String[] serverInfo = listener.driver.serverAddr.split(":");
        listener.driver.atCommand.configHostCmd(serverInfo[0]);
    }
}
