/*
 * Turns a numeric report index into a display label. getLabel compares the mode with the hourly,
 * weekly and monthly keys in that order and calls the matching formatter; a mode matching none of
 * them gives "•". Each formatter compares the index's decimal text with fixed values and returns
 * "-" for anything outside its range. The short-named methods only delegate.
 */
package com.synevik.library;

import kotlin.text.StringsKt;
import android.util.Log;
import kotlin.jvm.internal.Intrinsics;

public final class TimeLabelsKt {
    public static final String getHourLabel(int i) {
        String valueOf = String.valueOf(i);
        // Every call writes a debug log line with tag REPORTV2, out-of-range values included.
        Log.d("REPORTV2", "format>>> " + i);
        // Valid hours are 0 to 23: 13 gives "13 : 1:00pm - 2:00pm", while 24 or -1 gives "-".
        // Start hours 1 to 11 are zero-padded and the others are not.
        return StringsKt.equals(valueOf, "0", true) ? "0 : 12:00am - 1:00am" : StringsKt.equals(valueOf, "1", true) ? "1 : 01:00am - 2:00am" : StringsKt.equals(valueOf, "2", true) ? "2 : 02:00am - 3:00am" : StringsKt.equals(valueOf, "3", true) ? "3 : 03:00am - 4:00am" : StringsKt.equals(valueOf, "4", true) ? "4 : 04:00am - 5:00am" : StringsKt.equals(valueOf, "5", true) ? "5 : 05:00am - 6:00am" : StringsKt.equals(valueOf, "6", true) ? "6 : 06:00am - 7:00am" : StringsKt.equals(valueOf, "7", true) ? "7 : 07:00am - 8:00am" : StringsKt.equals(valueOf, "8", true) ? "8 : 08:00am - 9:00am" : StringsKt.equals(valueOf, "9", true) ? "9 : 09:00am - 10:00am" : StringsKt.equals(valueOf, "10", true) ? "10 : 10:00am - 11:00am" : StringsKt.equals(valueOf, "11", true) ? "11 : 11:00am - 12:00pm" : StringsKt.equals(valueOf, "12", true) ? "12 : 12:00pm - 1:00pm" : StringsKt.equals(valueOf, "13", true) ? "13 : 1:00pm - 2:00pm" : StringsKt.equals(valueOf, "14", true) ? "14 : 2:00pm - 3:00pm" : StringsKt.equals(valueOf, "15", true) ? "15 : 3:00pm - 4:00pm" : StringsKt.equals(valueOf, "16", true) ? "16 : 4:00pm - 5:00pm" : StringsKt.equals(valueOf, "17", true) ? "17 : 5:00pm - 6:00pm" : StringsKt.equals(valueOf, "18", true) ? "18 : 6:00pm - 7:00pm" : StringsKt.equals(valueOf, "19", true) ? "19 : 7:00pm - 8:00pm" : StringsKt.equals(valueOf, "20", true) ? "20 : 8:00pm - 9:00pm" : StringsKt.equals(valueOf, "21", true) ? "21 : 9:00pm - 10:00pm" : StringsKt.equals(valueOf, "22", true) ? "22 : 10:00pm - 11:00pm" : StringsKt.equals(valueOf, "23", true) ? "23 : 11:00pm - 12:00am" : "-";
    }

    public static final String getMonthName(int i) {
        String valueOf = String.valueOf(i);
        // Zero-based: 0 gives January and 11 gives December, while 12 or a negative index gives
        // "-".
        return StringsKt.equals(valueOf, "0", true) ? "January" : StringsKt.equals(valueOf, "1", true) ? "February" : StringsKt.equals(valueOf, "2", true) ? "March" : StringsKt.equals(valueOf, "3", true) ? "April" : StringsKt.equals(valueOf, "4", true) ? "May" : StringsKt.equals(valueOf, "5", true) ? "June" : StringsKt.equals(valueOf, "6", true) ? "July" : StringsKt.equals(valueOf, "7", true) ? "August" : StringsKt.equals(valueOf, "8", true) ? "September" : StringsKt.equals(valueOf, "9", true) ? "October" : StringsKt.equals(valueOf, "10", true) ? "November" : StringsKt.equals(valueOf, "11", true) ? "December" : "-";
    }

    public static final String label(int i, String mode) {
        // Alias for getLabel with the same arguments.
        return getLabel(i, mode);
    }

    public static final String getWeekdayName(int i) {
        String valueOf = String.valueOf(i);
        // One-based from Sunday: 1 gives Sunday and 7 gives Saturday, while 0 and 8 give "-",
        // unlike the zero-based month index.
        return StringsKt.equals(valueOf, "1", true) ? "Sunday" : StringsKt.equals(valueOf, "2", true) ? "Monday" : StringsKt.equals(valueOf, "3", true) ? "Tuesday" : StringsKt.equals(valueOf, "4", true) ? "Wednesday" : StringsKt.equals(valueOf, "5", true) ? "Thursday" : StringsKt.equals(valueOf, "6", true) ? "Friday" : StringsKt.equals(valueOf, "7", true) ? "Saturday" : "-";
    }

    // Picks the hour, weekday or month label depending on the report mode.
    public static final String getLabel(int i, String mode) {
        // A null mode does not throw; it reaches "•" unless one of the keys is itself null.
        return Intrinsics.areEqual(mode, SalesReportTab.keys.getHourlyKey()) ? getHourLabel(i) : Intrinsics.areEqual(mode, SalesReportTab.keys.getWeeklyKey()) ? getWeekdayName(i) : Intrinsics.areEqual(mode, SalesReportTab.keys.getMonthlyKey()) ? getMonthName(i) : "•";
    }

    public static final String hourLabel(int i) {
        return getHourLabel(i);
    }

    public static final String monthName(int i) {
        return getMonthName(i);
    }

    public static final String weekdayName(int i) {
        return getWeekdayName(i);
    }
}
