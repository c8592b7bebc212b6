/*
 * Builds short text ids by packing a caller-given type, the current time, a rolling sequence byte
 * and a fixed 1 into 14 bytes, then Base64-encoding them. The method is synchronized because every
 * call reads and advances the shared static sequence.
 */
package com.alronor.csewallet.util;

import java.nio.ByteBuffer;

import lib.base64.codec.Base64Encoder;

public class IdGenerator {
    private static byte sequence = 0;
    private static Base64Encoder encoder =
            new Base64Encoder("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", '=');

    public static synchronized String generate(int type, boolean tmp) {
        // 14 bytes hold 4 for the int type, 8 for the long time, 1 for the sequence and 1 for the
        // marker.
        ByteBuffer buffer = ByteBuffer.allocate(14);
        long now = System.currentTimeMillis();
        if (sequence > 200) {
            sequence = 0;
        }
        buffer.putInt(type);
        buffer.putLong(now);
        buffer.put(sequence);
        buffer.put((byte) 1);
        byte[] id = buffer.array();

        String codedId = new String(encoder.encode(id));

        if (tmp) {
            codedId = "TMP_" + codedId;
        }
        // Swapping / for _ and + for - gives the URL-safe Base64 alphabet. The TMP_ prefix
        // contains neither character, so it is unaffected.
        codedId = codedId.replaceAll("/", "_");
        codedId = codedId.replaceAll("\\+", "-");
        sequence++;
        return codedId;
    }

}
