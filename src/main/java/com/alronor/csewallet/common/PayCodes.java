/*
 * Static helpers only; the private constructor prevents instances.
 */
package com.alronor.csewallet.common;

/**
 * City codes as read from a card (its BCD digits taken as a decimal number, e.g. "5510" gives
 * 5510); a missing code is 0.
 */
public final class PayCodes {

    private PayCodes() {
    }

    public static int normalizeCode(Integer code) {
        // Null becomes 0; any other value is returned unchanged.
        return code == null ? 0 : code;
    }
}
