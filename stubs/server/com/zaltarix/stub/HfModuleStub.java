/*
 * Plain stand-in for an HF Wi-Fi module (a device, not rebuilt), on UDP port 48899. SmartLink: it
 * listens on the multicast groups that carry its home network (seed "hfModule": SSID and password,
 * two bytes a group 239.(k+1).x.y after [SSID length][password length][SSID][password][checksum]);
 * once every group has come, it joins that network and answers the sender "<ip>,<MAC>". Then it
 * takes AT commands on 127.0.0.1:48899: "AT+" enters command mode, "AT+NAME=value" sets a value,
 * "AT+NAME" reads it back, "AT+Z" reboots; each answered "+ok" or "+ok=value". Run inside a
 * loopback-only network namespace with multicast on lo, so nothing leaves the machine.
 */
package com.zaltarix.stub;

import com.google.gson.JsonObject;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class HfModuleStub {
    private static final int PORT = 48899;
    private static boolean started;
    /** The values the AT commands set, by name (HORNIP, HORNPORT, HORNKEY, ...). */
    private static final Map<String, String> settings = new ConcurrentHashMap<>();

    private HfModuleStub() {
    }

    static synchronized void start(JsonObject module) {
        if (started || module == null) {
            return;
        }
        started = true;
        String mac = module.get("mac").getAsString();
        byte[] ssid = module.get("ssid").getAsString().getBytes(StandardCharsets.UTF_8);
        byte[] password = module.get("password").getAsString().getBytes(StandardCharsets.UTF_8);
        int length = 2 + ssid.length + password.length + 1;
        byte[] data = new byte[length + length % 2];
        data[0] = (byte) ssid.length;
        data[1] = (byte) password.length;
        System.arraycopy(ssid, 0, data, 2, ssid.length);
        System.arraycopy(password, 0, data, 2 + ssid.length, password.length);
        int sum = 0;
        for (int i = 0; i < length - 1; i++) {
            sum += data[i] & 0xFF;
        }
        data[length - 1] = (byte) sum;
        Set<Integer> heard = ConcurrentHashMap.newKeySet();
        try {
            NetworkInterface loopback = NetworkInterface.getByName("lo");
            DatagramSocket replies = new DatagramSocket();
            for (int k = 0; k < data.length / 2; k++) {
                int group = k;
                InetAddress address = InetAddress.getByAddress(new byte[]{(byte) 239, (byte) (k + 1), data[2 * k], data[2 * k + 1]});
                MulticastSocket socket = new MulticastSocket(new InetSocketAddress(address, PORT));
                socket.joinGroup(new InetSocketAddress(address, 0), loopback);
                serve(socket, replies, (packet, text) -> {
                    heard.add(group);
                    return heard.size() == data.length / 2 ? "127.0.0.1," + mac : null;
                });
            }
            DatagramSocket commands = new DatagramSocket(null);
            commands.setReuseAddress(true);
            commands.bind(new InetSocketAddress("127.0.0.1", PORT));
            serve(commands, commands, (packet, text) -> atCommand(text.trim()));
        } catch (Exception e) {
            System.err.println("HF module stand-in: " + e);
        }
    }

    private static String atCommand(String command) {
        if (!command.startsWith("AT+")) {
            return null;
        }
        String name = command.substring(3);
        int equals = name.indexOf('=');
        if (equals >= 0) {
            settings.put(name.substring(0, equals), name.substring(equals + 1));
            return "+ok\r\n\r\n";
        }
        return name.isEmpty() || name.equals("Z") ? "+ok\r\n\r\n" : "+ok=" + settings.getOrDefault(name, "") + "\r\n\r\n";
    }

    private interface Answer {
        String to(DatagramPacket packet, String text);
    }

    private static void serve(DatagramSocket socket, DatagramSocket replies, Answer answer) {
        Thread thread = new Thread(() -> {
            byte[] buffer = new byte[512];
            try {
                while (true) {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    socket.receive(packet);
                    String reply = answer.to(packet, new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8));
                    if (reply != null) {
                        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
                        replies.send(new DatagramPacket(bytes, bytes.length, packet.getSocketAddress()));
                    }
                }
            } catch (Exception e) {
                System.err.println("HF module stand-in: " + e);
            }
        }, "hf-module");
        thread.setDaemon(true);
        thread.start();
    }
}
