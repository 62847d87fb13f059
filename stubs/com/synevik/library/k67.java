/*
 * Stands in for the SpinnerDatePicker library's SpinnerDatePickerDialogBuilder (obfuscated k67),
 * which is not served. c = context, b = callback, g = showTitle, d = defaultDate, e = maxDate,
 * f = minDate, a = build.
 */
package com.synevik.library;

import android.content.Context;

import java.util.Calendar;

public class k67 {

    private Context context;
    private ec1.a callback;
    private boolean showTitle = true;
    private final Calendar date = Calendar.getInstance();
    private Calendar min;
    private Calendar max;

    public k67 c(Context context) {
        this.context = context;
        return this;
    }

    public k67 b(ec1.a callback) {
        this.callback = callback;
        return this;
    }

    public k67 g(boolean showTitle) {
        this.showTitle = showTitle;
        return this;
    }

    public k67 d(int year, int monthOfYear, int dayOfMonth) {
        date.set(year, monthOfYear, dayOfMonth);
        return this;
    }

    public k67 e(int year, int monthOfYear, int dayOfMonth) {
        max = Calendar.getInstance();
        max.set(year, monthOfYear, dayOfMonth, 23, 59, 59);
        return this;
    }

    public k67 f(int year, int monthOfYear, int dayOfMonth) {
        min = Calendar.getInstance();
        min.set(year, monthOfYear, dayOfMonth, 0, 0, 0);
        return this;
    }

    public ec1 a() {
        return new ec1(context, callback, showTitle, date, min, max);
    }
}
