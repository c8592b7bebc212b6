/*
 * Masks names and phone numbers for display, and leaves anything too short or of another length as
 * it came.
 */
package com.alronor.csewallet.util;

import android.text.TextUtils;

/**
 * Hides part of a real name or phone number before it is shown: a name keeps its last character,
 * an 11-digit phone number its first three and last four digits.
 */
public class NameFormatter {

    public static String formatName(String name) {
        // Null, empty and one-character names are returned as they are; a three-character name
        // becomes two stars and its last character.
        if (TextUtils.isEmpty(name) || name.length() < 2) {
            return name;
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < name.length() - 1; i++) {
            masked.append('*');
        }
        return masked.append(name.charAt(name.length() - 1)).toString();
    }

    public static String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        // Example: "12345678901" gives "123****8901".
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
