/*
 * Converts "yyyy-MM-dd HH:mm:ss" text to epoch milliseconds in the default time zone, and formats
 * milliseconds with a formatter that the caller supplies.
 */
package com.lms.support.util2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * Milliseconds of a "yyyy-MM-dd HH:mm:ss" time, or 0 when it can't be read.
     */
    public static long parseTime(String time) {
        try {
            // A new formatter for each call, because SimpleDateFormat is not thread-safe; a null
            // time ends in the caught NullPointerException and gives 0.
            return new SimpleDateFormat(DATE_TIME, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String format(long millis, SimpleDateFormat format) {
        return format.format(millis);
    }
}
