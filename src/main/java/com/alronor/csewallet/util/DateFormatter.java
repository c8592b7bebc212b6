/*
 * Every method parses with the server pattern first and then formats or compares the resulting
 * Date, using the default locale and time zone for both steps. Bad time text makes formatting fall
 * back to the input text and isAfter return false.
 */
package com.alronor.csewallet.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the server's times ("yyyy-MM-dd HH:mm:ss") on screen and checks the daily maintenance
 * window. A time that can't be read is shown as it came.
 */
public class DateFormatter {

    private static final String SERVER_TIME = "yyyy-MM-dd HH:mm:ss";

    public static Date parse(String time, String pattern) {
        // A new SimpleDateFormat is made per call because that class keeps state while parsing and
        // must not be shared across threads.
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    private static String convert(String time, String pattern) {
        Date date = parse(time, SERVER_TIME);
        return date == null ? time : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String format(String time) {
        return convert(time, SERVER_TIME);
    }

    public static String formatDateTime(String time) {
        return convert(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatDate(String time) {
        return convert(time, "yyyy-MM-dd");
    }

    public static String formatTime(String time) {
        return convert(time, "HH:mm");
    }

    /**
     * True when time is later than base; every readable time is later than an empty or unreadable
     * base.
     */
    public static boolean isAfter(String time, String base) {
        Date date = parse(time, SERVER_TIME);
        Date baseDate = parse(base, SERVER_TIME);
        return date != null && (baseDate == null || date.after(baseDate));
    }

    /**
     * True when the clock is inside the window from startHour:startMinute to endHour:endMinute;
     * a window whose end is before its start runs over midnight.
     */
    public static boolean isInMaintenanceWindow(int startHour, int startMinute, int endHour, int endMinute) {
        Calendar now = Calendar.getInstance();
        // Minutes since midnight. Example: a window from 23:30 to 01:00 gives start 1410 and end
        // 60, so the over-midnight branch applies. In that window 23:45 (1425) and 00:30 (30) are
        // inside, while 01:00 (60) is not.
        int minutes = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        int start = startHour * 60 + startMinute;
        int end = endHour * 60 + endMinute;
        // Equal start and end make an empty window, since no minute can be both at least start and
        // below it.
        if (start <= end) {
            return minutes >= start && minutes < end;
        }
        return minutes >= start || minutes < end;
    }
}
