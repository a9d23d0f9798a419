/*
 * Runs the port step on its own thread, passing the text after the colon in serverAddr, e.g.
 * "8080" for "host:8080".
 */
package com.gallelor.device;

final class ConfigPortThread extends Thread {
    
    private ATResponseListener listener;
    
    ConfigPortThread(ATResponseListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void run() {
        String[] serverInfo = listener.driver.serverAddr.split(":");
        listener.driver.atCommand.configPortCmd(serverInfo[1]);
    }
}
