/*
 * Second step of the appointment chain. It stores the picked date in the shared Calendar and opens
 * a time picker preset to the originally parsed hour and minute. It hands itself to
 * AppointmentTimeListener.
 */
package com.synevik.library;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

public class AppointmentDateListener implements DatePickerDialog.OnDateSetListener {
    public final AppointmentClickListener clickListener;
    public final Calendar calendar ;
    public final Calendar timeCalendar;
    public final int hour;
    public final int minute;

    public AppointmentDateListener(AppointmentClickListener appointmentClickListener, Calendar calendar ,Calendar timeCalendar ,int hour, int minute) {
        this.clickListener = appointmentClickListener;
        this.calendar = calendar;
        this.timeCalendar = timeCalendar;
        this.hour = hour;
        this.minute = minute;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month from DatePicker is 0-based and goes straight into Calendar.MONTH, so it needs
        // no adjustment.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The final false turns off the 24-hour view; hour and minute are the original values, not
        // taken from the picked date.
        TimePickerDialog timePickerDialog = new TimePickerDialog(clickListener.adapter.activity, new AppointmentTimeListener(this), hour, minute, false);
        timePickerDialog.show();
    }
}
