/*
 * Checks passwords for characters outside ASCII letters and digits.
 */
package com.alronor.csewallet.util;

/**
 * Password rules of the register and reset screens.
 */
public class PasswordUtils {

    /** True when the password holds anything other than letters and digits. */
    public static boolean hasSpecialChar(String password) {
        // An empty password gives false; an accented letter or a space gives true.
        return !password.matches("[A-Za-z0-9]*");
    }
}
