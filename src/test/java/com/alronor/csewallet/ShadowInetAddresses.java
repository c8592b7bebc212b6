/*
 * Replaces InetAddresses.isNumericAddress with a check by regular expression.
 */
package com.alronor.csewallet;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's answer to whether an address is numeric, as a phone gives it: Robolectric's own says
 * yes to any name, so a host name such as localhost would pass for an IP address.
 */
@Implements(InetAddresses.class)
public class ShadowInetAddresses {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        // A dotted quad of one to three digits per part passes. So does any string of hex digits,
        // colons and dots that has a colon. localhost matches neither.
        return address.matches("\\d{1,3}(\\.\\d{1,3}){3}") || address.matches("[0-9a-fA-F:.]*:[0-9a-fA-F:.]*");
    }
}
