package com.synevik.library;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Обертка над {@link TimeZone} и {@link Long}, являющаяся спецификацией для создания {@link Calendar}.
 *
 * @see #getDefault()
 * @see #toCalendar()
 */
public class TimeZonedCalendar {
    /**
     * Both fields are final and null here, so every user can share this single instance.
     */
    public static final TimeZonedCalendar DEFAULT = new TimeZonedCalendar(null, null);

    /**
     * {@code null} — используется текущее время на момент создания {@link Calendar}
     */
    public final Long timeInMillis;
    /**
     * {@code null} — используется часовой пояс по умолчанию
     */
    public final TimeZone timeZone;

    public TimeZonedCalendar(Long timeInMillis, TimeZone timeZone) {
        this.timeInMillis = timeInMillis;
        this.timeZone = timeZone;
    }

    /**
     * This uses the argument, not the timeZone field, and a null argument means the default zone.
     * Each call returns a new Calendar. When timeInMillis is null, the time is the moment of this
     * call.
     */
    public Calendar createCalendar(TimeZone timeZone) {
        final Calendar calendar = timeZone == null ? Calendar.getInstance() : Calendar.getInstance(timeZone);
        if (timeInMillis != null) {
            calendar.setTimeInMillis(timeInMillis);
        }
        return calendar;
    }

    /**
     * Спецификация без заданных времени и часового пояса.
     */
    public static TimeZonedCalendar getDefault() {
        return DEFAULT;
    }

    /**
     * @return Новый экземпляр {@link Calendar}, созданный из спецификации {@link TimeZonedCalendar}
     */
    public Calendar toCalendar() {
        return createCalendar(timeZone);
    }
}
