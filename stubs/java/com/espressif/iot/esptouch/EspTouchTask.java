/*
 * Stand-in for the Wi-Fi provisioning SDK's EspTouchTask, written from the app's calls: it
 * broadcasts the access point's SSID, BSSID and password (one line each) on UDP port 7001 every
 * 200 ms, and takes each device's answer on port 18266 (the device's MAC as text, from the
 * device's address) as a result, until the expected count answered, 20 s passed or interrupt().
 * With no answer the one result is unsuccessful (cancelled if interrupt() came first).
 */
package com.espressif.iot.esptouch;

import android.content.Context;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EspTouchTask implements IEspTouchTask {
    private static final long TIMEOUT_MILLIS = 20_000;
    private final String apSsid;
    private final String apBssid;
    private final String apPassword;
    private volatile boolean cancelled;
    private IEsptouchListener listener;

    /**
     * isSsidHidden and context are ignored in this stub, while the SDK task takes both into
     * account.
     */
    public EspTouchTask(String apSsid, String apBssid, String apPassword, boolean isSsidHidden, Context context) {
        this.apSsid = apSsid;
        this.apBssid = apBssid;
        this.apPassword = apPassword;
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
        return executeForResults(1).get(0);
    }

    @Override
    public List<IEspTouchResult> executeForResults(int expectCount) throws RuntimeException {
        List<IEspTouchResult> results = new ArrayList<>();
        // The credentials go out as plain UTF-8 text in one broadcast datagram, unlike the SDK,
        // which encodes them in the lengths of sequences of UDP packets that a device not yet on
        // the network can observe.
        byte[] credentials = (apSsid + "\n" + apBssid + "\n" + apPassword).getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket sender = new DatagramSocket(); DatagramSocket receiver = new DatagramSocket(18266)) {
            sender.setBroadcast(true);
            receiver.setSoTimeout(200);
            DatagramPacket out = new DatagramPacket(credentials, credentials.length, InetAddress.getByName("255.255.255.255"), 7001);
            long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
            byte[] buffer = new byte[64];
            while (!cancelled && results.size() < expectCount && System.currentTimeMillis() < deadline) {
                sender.send(out);
                DatagramPacket in = new DatagramPacket(buffer, buffer.length);
                try {
                    receiver.receive(in);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                Result result = new Result(true, new String(buffer, 0, in.getLength(), StandardCharsets.UTF_8),
                        InetAddress.getByAddress(in.getAddress().getAddress()), false);
                results.add(result);
                if (listener != null) {
                    listener.onEsptouchResultAdded(result);
                }
            }
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
        return results.isEmpty() ? Collections.<IEspTouchResult>singletonList(new Result(false, null, null, cancelled)) : results;
    }

    private static final class Result implements IEspTouchResult {
        private final boolean suc;
        private final String bssid;
        private final InetAddress address;
        private final boolean cancelled;

        Result(boolean suc, String bssid, InetAddress address, boolean cancelled) {
            this.suc = suc;
            this.bssid = bssid;
            this.address = address;
            this.cancelled = cancelled;
        }

        @Override
        public boolean isSuc() {
            return suc;
        }

        @Override
        public String getBssid() {
            return bssid;
        }

        @Override
        public boolean isCancelled() {
            return cancelled;
        }

        @Override
        public InetAddress getInetAddress() {
            return address;
        }
    }
}
