package com.synevik.library;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of chat messages as the SDK shows them: whether a time (ms) is today or yesterday, the
 * day ("12 March 2024") and the time of day ("14:05"), in the device's zone.
 */
public final class TimeFormatter {

    /** formatDate styles: 0 the day with the month's name, 1 the short numeric day. */
    public static final int STYLE_LONG = 0;
    public static final int STYLE_SHORT = 1;

    private TimeFormatter() {
    }

    public static boolean isToday(long time) {
        return sameDay(time, Calendar.getInstance());
    }

    public static boolean isYesterday(long time) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return sameDay(time, yesterday);
    }

    private static boolean sameDay(long time, Calendar day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }

    public static String formatDate(long time, int style) {
        String pattern = style == STYLE_SHORT ? "dd.MM.yyyy" : "d MMMM yyyy";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** formatDate with Kotlin's default-argument mask: bit 1 takes the long style. */
    public static String formatDate$default(long time, int style, int mask, Object marker) {
        return formatDate(time, (mask & 1) != 0 ? STYLE_LONG : style);
    }

    public static String formatDateTime(Long time) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time == null ? 0L : time));
    }
}
