/*
 * Turns a string into its MD5 digest, written as 32 lowercase hex characters. md5 simply delegates
 * to md5Hex.
 */
package com.alronor.csewallet.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String string) {
        return md5Hex(string);
    }

    // Falls back to the input itself (lower-cased) when MD5 is unavailable
    public static String md5Hex(String string) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII input is hashed in whatever
            // that encoding produces.
            digest.update(string.getBytes());
            byte input[] = digest.digest();
            StringBuffer output = new StringBuffer("");
            for (int i = 0; i < input.length; i++) {
                int current = input[i] & 0xff;
                // A byte below 16 gets a leading zero so that every byte is two hex digits, e.g.
                // 0x0a becomes "0a" and not "a".
                if (current < 16)
                    output.append("0");
                output.append(Integer.toHexString(current));
            }
            string = output.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return string.toLowerCase();
    }
}
