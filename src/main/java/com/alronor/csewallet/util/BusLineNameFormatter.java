/*
 * Null gives an empty string; any other name is cut at its first bracket.
 */
package com.alronor.csewallet.util;

/**
 * Short form of an AMap bus line name: the name without its bracketed route, e.g.
 * "1路(火车站--汽车南站)" as "1路".
 */
public class BusLineNameFormatter {

    public static String format(String busLineName) {
        if (busLineName == null) {
            return "";
        }
        int bracket = busLineName.indexOf('(');
        // Only an ASCII '(' after the first character cuts the name. With none, or with one at
        // index 0, the name is returned whole.
        return bracket > 0 ? busLineName.substring(0, bracket) : busLineName;
    }
}
