/*
 * Checks phone text with one regex that must match the entire string, so spaces or a "+" prefix
 * fail; null gives false.
 */
package com.lms.support.util2;

public class PhoneValidator {

    /**
     * An 11-digit mainland mobile number, starting with 1.
     */
    public static boolean isValid(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
