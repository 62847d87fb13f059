/*
 * Middle step of the appointment edit. When a date is picked, it writes year, month and day into
 * the calendar it shares with TimePickerListener, then opens a time picker preset to the original
 * hour and minute.
 */
package com.synevik.library;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final AppointmentEditListener appointmentListener;
    public final Calendar calendar, appointmentCalendar;
    public final int hourOfDay, minute;

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        calendar.set(Calendar.YEAR, year);
        // The picker's month is zero-based, like Calendar.MONTH, so it is stored unchanged.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // false asks for a 12-hour clock view.
        new TimePickerDialog(appointmentListener.adapter.activity, new TimePickerListener(this), hourOfDay ,minute, false).show();
    }

    public DatePickerListener(AppointmentEditListener appointmentListener, Calendar calendar, Calendar appointmentCalendar, int hourOfDay, int minute) {
        this.appointmentListener = appointmentListener;
        this.calendar = calendar;
        this.appointmentCalendar = appointmentCalendar;
        this.hourOfDay = hourOfDay;
        this.minute = minute;
    }
}
