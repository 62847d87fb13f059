package com.synevik.library;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats instants for the activity timelines: date and time in the device's locale. */
public final class DateFormatUtils {
    private DateFormatUtils() {
    }

    /** Date and time of an instant given in milliseconds since the epoch, e.g. "12 Mar 2024, 14:05". */
    public static String formatDateTime(long millis) {
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault());
        return format.format(new Date(millis));
    }
}
