/*
 * Formats epoch milliseconds as English month-and-day text in the device's default time zone.
 */
package com.aldenix.figureskatingjudge.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    // e.g. "July 01"
    public static String formatMonthDay(long time) {
        // A new formatter is built per call, because a SimpleDateFormat is not thread-safe to
        // share.
        return new SimpleDateFormat("MMMM dd", Locale.US).format(new Date(time));
    }

    // e.g. "July 01, 2019"
    public static String formatMonthDayYear(long time) {
        return new SimpleDateFormat("MMMM dd, yyyy", Locale.US).format(new Date(time));
    }
}
