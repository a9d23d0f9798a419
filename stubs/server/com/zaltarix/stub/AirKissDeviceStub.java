/*
 * Plain stand-in for a device set up by AirKiss (a device, not rebuilt), on UDP port 10000. It
 * reads the lengths of the packets the phone broadcasts: the magic code (data length), the prefix
 * code (password length) and the sequences (blocks of 4 data bytes, each led by its CRC-8 and
 * index). Once every block has come, it takes the password and network name, and broadcasts the
 * random byte between them back on port 10000, as a device that has joined the network does. Run
 * inside a loopback-only network namespace with broadcast on lo, so nothing leaves the machine.
 */
package com.zaltarix.stub;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

final class AirKissDeviceStub {
    private static final int PORT = 10000;
    private static boolean started;

    private int length = -1;
    private int passwordLength = -1;
    private final int[] last = new int[3];
    private final Map<Integer, byte[]> blocks = new HashMap<>();
    private int crc = -1;
    private int index = -1;
    private ByteArrayOutputStream block;

    private AirKissDeviceStub() {
    }

    static synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        Thread device = new Thread(() -> new AirKissDeviceStub().listen(), "airkiss-device");
        device.setDaemon(true);
        device.start();
    }

    private void listen() {
        try (DatagramSocket socket = new DatagramSocket(null)) {
            socket.setReuseAddress(true);
            socket.setBroadcast(true);
            socket.bind(new InetSocketAddress(PORT));
            byte[] buffer = new byte[0x200];
            while (true) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                byte[] data = read(packet.getLength());
                if (data != null) {
                    byte[] answer = {data[passwordLength]};
                    for (int i = 0; i < 20; i++) {
                        socket.send(new DatagramPacket(answer, 1, InetAddress.getByName("255.255.255.255"), PORT));
                    }
                    length = -1;
                    passwordLength = -1;
                    blocks.clear();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Takes one packet length; returns the whole data (password, random byte, name) once it has all come. */
    private byte[] read(int value) {
        if (value >= 0x100 && index >= 0) {
            block.write(value & 0xFF);
            if (length >= 0 && block.size() == Math.min(4, length - index * 4)) {
                byte[] bytes = block.toByteArray();
                byte[] checked = new byte[bytes.length + 1];
                checked[0] = (byte) index;
                System.arraycopy(bytes, 0, checked, 1, bytes.length);
                if ((crc8(checked) & 0x7F) == crc) {
                    blocks.put(index, bytes);
                }
                index = -1;
                crc = -1;
            }
        } else if (value >= 0x80 && value < 0x100) {
            if (crc >= 0 && index < 0) {
                index = value & 0x7F;
                block = new ByteArrayOutputStream();
            } else {
                crc = value & 0x7F;
                index = -1;
            }
        } else {
            crc = -1;
            index = -1;
            if (value >> 4 == 3 && last[0] >> 4 == 0 && last[1] >> 4 == 1 && last[2] >> 4 == 2) {
                length = (last[0] == 0x08 ? 0 : last[0] << 4) | (last[1] & 0xF);
            } else if (value >> 4 == 7 && last[0] >> 4 == 4 && last[1] >> 4 == 5 && last[2] >> 4 == 6) {
                passwordLength = (last[0] & 0xF) << 4 | (last[1] & 0xF);
            }
            last[0] = last[1];
            last[1] = last[2];
            last[2] = value;
        }
        if (length <= 0 || passwordLength < 0 || passwordLength >= length || blocks.size() < (length + 3) / 4) {
            return null;
        }
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (int i = 0; i * 4 < length; i++) {
            if (!blocks.containsKey(i)) {
                return null;
            }
            data.write(blocks.get(i), 0, blocks.get(i).length);
        }
        return data.toByteArray();
    }

    /** CRC-8/MAXIM (polynomial 0x31 reflected), as AirKiss checks its name and blocks with. */
    private static int crc8(byte[] bytes) {
        int crc = 0;
        for (byte b : bytes) {
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0x8C : crc >>> 1;
            }
        }
        return crc & 0xFF;
    }
}
