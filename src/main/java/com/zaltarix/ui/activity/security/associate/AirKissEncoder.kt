package com.zaltarix.ui.activity.security.associate

import java.util.Random

/**
 * Encodes a Wi-Fi name and password for AirKiss provisioning. The device listens to the air and
 * reads the data from the LENGTHS of the UDP broadcast packets the phone sends, so the output is
 * a list of packet lengths (9-bit values):
 * - guide field: 1, 2, 3, 4 repeated, so the device can learn the length offset;
 * - magic code: total data length and the CRC-8 of the name, 4 bits per packet (0x00..0x3F);
 * - prefix code: the password length and its CRC-8 (0x40..0x7F);
 * - sequences: the data (password, one random byte, name) in blocks of 4 bytes, each block led by
 *   its CRC-8 (0x80 | crc & 0x7F) and its index (0x80 | index), each data byte sent as 0x100 | byte.
 * When the device has joined the network it broadcasts the random byte back (see AirKissTask).
 */
class AirKissEncoder(ssid: String?, password: String?) {

    /** The byte the device echoes when it has joined the network. */
    val randomChar: Byte = (Random().nextInt(0x7F) + 1).toByte()

    /** Packet lengths, in sending order. */
    val encodedData: IntArray

    init {
        val ssidBytes = (ssid ?: "").toByteArray(Charsets.UTF_8)
        val pwdBytes = (password ?: "").toByteArray(Charsets.UTF_8)
        val data = pwdBytes + byteArrayOf(randomChar) + ssidBytes
        val out = ArrayList<Int>()
        repeat(5) {
            leadingPart(out)
            magicCode(out, data.size, ssidBytes)
            repeat(15) {
                prefixCode(out, pwdBytes.size)
                var index = 0
                while (index * 4 < data.size) {
                    sequence(out, index, data.copyOfRange(index * 4, minOf(index * 4 + 4, data.size)))
                    index++
                }
            }
        }
        encodedData = out.toIntArray()
    }

    private fun leadingPart(out: MutableList<Int>) {
        repeat(50) {
            for (i in 1..4) out.add(i)
        }
    }

    private fun magicCode(out: MutableList<Int>, length: Int, ssidBytes: ByteArray) {
        val crc = crc8(ssidBytes)
        var first = (length ushr 4) and 0xF
        // A length below 16 would give 0, which the device cannot tell from the guide field.
        if (first == 0) first = 0x08
        val magic = intArrayOf(first, 0x10 or (length and 0xF), 0x20 or ((crc ushr 4) and 0xF), 0x30 or (crc and 0xF))
        repeat(20) {
            magic.forEach { out.add(it) }
        }
    }

    private fun prefixCode(out: MutableList<Int>, passwordLength: Int) {
        val crc = crc8(byteArrayOf(passwordLength.toByte()))
        out.add(0x40 or ((passwordLength ushr 4) and 0xF))
        out.add(0x50 or (passwordLength and 0xF))
        out.add(0x60 or ((crc ushr 4) and 0xF))
        out.add(0x70 or (crc and 0xF))
    }

    private fun sequence(out: MutableList<Int>, index: Int, block: ByteArray) {
        val crc = crc8(byteArrayOf(index.toByte()) + block)
        out.add(0x80 or (crc and 0x7F))
        out.add(0x80 or (index and 0x7F))
        block.forEach { out.add(0x100 or (it.toInt() and 0xFF)) }
    }

    /** CRC-8/MAXIM: polynomial 0x31, bits reflected (0x8C), initial value 0. */
    private fun crc8(bytes: ByteArray): Int {
        var crc = 0
        for (b in bytes) {
            crc = crc xor (b.toInt() and 0xFF)
            for (i in 0 until 8) {
                crc = if (crc and 0x01 != 0) (crc ushr 1) xor 0x8C else crc ushr 1
            }
        }
        return crc and 0xFF
    }
}
