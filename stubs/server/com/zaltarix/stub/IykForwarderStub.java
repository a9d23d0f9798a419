/*
 * Plain stand-in for an IYK IR forwarder (a device, not rebuilt), on UDP. Its Wi-Fi set-up: it
 * takes the ESP-Touch stand-in's broadcast on port 7001 and, when the network and password are
 * those of seed "iykForwarder" (the home Wi-Fi it can reach), joins it and answers the phone on
 * port 18266 with its MAC. Once joined it answers the app's "get" broadcast on port 7000 with its
 * id, address and MAC. Run inside a loopback-only network namespace, so nothing leaves the machine.
 */
package com.zaltarix.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

final class IykForwarderStub {
    private static boolean started;
    private static volatile boolean joined;

    private IykForwarderStub() {
    }

    static synchronized void start(JsonObject forwarder) {
        if (started || forwarder == null) {
            return;
        }
        started = true;
        String mac = forwarder.get("mac").getAsString();
        listen(7001, (socket, packet, text) -> {
            String[] lines = text.split("\n", -1);
            if (lines.length >= 3 && lines[0].equals(forwarder.get("ssid").getAsString())
                    && lines[2].equals(forwarder.get("password").getAsString())) {
                joined = true;
                reply(socket, mac, new InetSocketAddress(packet.getAddress(), 18266));
            }
        });
        listen(7000, (socket, packet, text) -> {
            if (joined && text.contains("\"msg_type\":\"get\"")) {
                JsonObject answer = JsonParser.parseString(text).getAsJsonObject();
                answer.addProperty("msg_type", "get_ack");
                answer.addProperty("device_id", "iyk_" + mac.replace(":", ""));
                JsonObject info = answer.getAsJsonObject("services").getAsJsonObject("device_info");
                info.addProperty("ip", "127.0.0.1");
                info.addProperty("mac", mac);
                reply(socket, answer.toString(), packet.getSocketAddress());
            }
        });
    }

    private interface Handler {
        void take(DatagramSocket socket, DatagramPacket packet, String text) throws Exception;
    }

    private static void listen(int port, Handler handler) {
        Thread thread = new Thread(() -> {
            try (DatagramSocket socket = new DatagramSocket(port)) {
                byte[] buffer = new byte[1024];
                while (true) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    socket.receive(packet);
                    handler.take(socket, packet, new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                System.err.println("IYK forwarder stand-in on UDP " + port + ": " + e);
            }
        }, "iyk-forwarder-" + port);
        thread.setDaemon(true);
        thread.start();
    }

    private static void reply(DatagramSocket socket, String text, java.net.SocketAddress to) throws java.io.IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        socket.send(new DatagramPacket(bytes, bytes.length, to));
    }
}
