package com.calvirio.boundtick.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show them and as the servers take them, in the device's time zone.
 */
public class DateUtils {
    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    private static long parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Today at 00:00, in milliseconds. */
    public static long getCurrentDateWeeHours() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Now, in milliseconds since the epoch (UTC). */
    public static long getCurrentUtcTimes() {
        return System.currentTimeMillis();
    }

    /** "yyyy-MM-dd". */
    public static String getStripDate(long millis) {
        return format("yyyy-MM-dd", millis);
    }

    /** The start of a "yyyy-MM-dd" day, in milliseconds; 0 when the text is no such date. */
    public static long getSpecifieDate(String date) {
        return parse("yyyy-MM-dd", date);
    }

    /** "yyyy-MM-dd HH:mm:ss". */
    public static String getStripDateTime(long millis) {
        return format("yyyy-MM-dd HH:mm:ss", millis);
    }

    /** "yyyyMMddHHmm", e.g. to make a name unique. */
    public static String getYMDHM(long millis) {
        return format("yyyyMMddHHmm", millis);
    }

    /** A PrisMart date (seconds since the epoch) as "yyyy-MM-dd". */
    public static String getDate(long seconds) {
        return format("yyyy-MM-dd", seconds * 1000);
    }

    /** A "yyyy-MM-dd" date as PrisMart takes it: seconds since the epoch. */
    public static String getPrisMartDate(String date) {
        return String.valueOf(parse("yyyy-MM-dd", date) / 1000);
    }
}
