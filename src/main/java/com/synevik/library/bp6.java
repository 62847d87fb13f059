package com.synevik.library;

/**
 * The period labels of a report v2 list under the short names its fragment calls, each handing on
 * to {@link TimeLabelsKt}: a(hour), b(month), d(weekday), c(period, grouping).
 */
public final class bp6 {
    private bp6() {
    }

    public static String a(int hour) {
        return TimeLabelsKt.getHourLabel(hour);
    }

    public static String b(int month) {
        return TimeLabelsKt.getMonthName(month);
    }

    public static String c(int period, String grouping) {
        return TimeLabelsKt.getLabel(period, grouping);
    }

    public static String d(int weekday) {
        return TimeLabelsKt.getWeekdayName(weekday);
    }
}
