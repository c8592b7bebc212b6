/*
 * Converts between bytes and Base64 text through one shared stateless instance; NO_WRAP keeps the
 * text on a single line. encode(String) returns the same bytes as decode.
 */
package com.alronor.csewallet.util.codec;

import android.util.Base64;

/**
 * Binary data as text and back (Base64): for the stored RSA ciphertext and the ride QR payload,
 * whose text form from the server goes into the QR code as bytes.
 */
public class QrDataEncoder {

    private static final QrDataEncoder instance = new QrDataEncoder();

    public static QrDataEncoder getInstance() {
        return instance;
    }

    public String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public byte[] decode(String text) {
        // Text that is not valid Base64 makes Base64.decode throw IllegalArgumentException.
        return Base64.decode(text, Base64.NO_WRAP);
    }

    /** The bytes of the text form, for writing into the QR payload. */
    public byte[] encode(String text) {
        return decode(text);
    }
}
