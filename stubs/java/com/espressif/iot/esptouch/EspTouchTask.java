/*
 * Stand-in for the Wi-Fi provisioning SDK's EspTouchTask. Nothing is broadcast, so no device
 * answers: executeForResult(s) returns a single unsuccessful result (cancelled if interrupt() came
 * first), and the listener is never called.
 */
package com.espressif.iot.esptouch;

import android.content.Context;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;

public class EspTouchTask implements IEspTouchTask {
    private final String apSsid;
    private final String apBssid;
    private final String apPassword;
    private final boolean ssidHidden;
    private final Context context;
    private volatile boolean cancelled;
    private IEsptouchListener listener;

    public EspTouchTask(String apSsid, String apBssid, String apPassword, boolean isSsidHidden, Context context) {
        this.apSsid = apSsid;
        this.apBssid = apBssid;
        this.apPassword = apPassword;
        this.ssidHidden = isSsidHidden;
        this.context = context;
    }

    @Override
    public void interrupt() {
        cancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public void setEsptouchListener(IEsptouchListener esptouchListener) {
        this.listener = esptouchListener;
    }

    @Override
    public IEspTouchResult executeForResult() throws RuntimeException {
        return new NoAnswer(cancelled);
    }

    @Override
    public List<IEspTouchResult> executeForResults(int expectCount) throws RuntimeException {
        return Collections.<IEspTouchResult>singletonList(new NoAnswer(cancelled));
    }

    /** The result when no device answered. */
    private static final class NoAnswer implements IEspTouchResult {
        private final boolean cancelled;

        NoAnswer(boolean cancelled) {
            this.cancelled = cancelled;
        }

        @Override
        public boolean isSuc() {
            return false;
        }

        @Override
        public String getBssid() {
            return null;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public InetAddress getInetAddress() {
            return null;
        }
    }
}
