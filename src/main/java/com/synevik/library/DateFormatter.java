package com.synevik.library;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the lists: a time relative to now ("5 minutes ago", "Yesterday") for recent entries
 * (receipts, customer visits, orders), and a plain date for older entries.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    /** The time relative to now, e.g. "2 hours ago" or "3 days ago". */
    public static String format(long time) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** A time of today relative to now ("10 minutes ago"); an older one as "dd MMM yyyy - h:mm a". */
    public static String formatTime(long time) {
        if (DateUtils.isToday(time)) {
            return format(time);
        }
        return new SimpleDateFormat("dd MMM yyyy - h:mm a", Locale.US).format(new Date(time));
    }

    /** The day and time, "dd MMM yyyy - h:mm a", for entries of any age. */
    public static String formatDate(long time) {
        return new SimpleDateFormat("dd MMM yyyy - h:mm a", Locale.US).format(new Date(time));
    }
}
