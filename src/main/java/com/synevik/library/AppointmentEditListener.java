/*
 * Handles a tap on the appointment edit control: it parses the order's stored appointment date and
 * time and opens a date picker preset to them. It starts a chain, DatePickerListener then
 * TimePickerListener, and both reach the adapter and row holder through this listener's public
 * fields.
 */
package com.synevik.library;

import android.app.DatePickerDialog;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AppointmentEditListener implements View.OnClickListener {
    public final OrderAdapter adapter;
    public final OrderAdapter.OrderViewHolder holder;

    @Override
    public void onClick(View view) {
        // If parsing fails, this stays at the current moment, so the pickers open at now.
        Date date = new Date();
        try {
            // Date and time strings are joined with a space to fit the pattern, in the default
            // locale, and the row is found by the holder's position at click time.
            date = new SimpleDateFormat("MMMM dd, yyyy HH:mm").parse(adapter.orders.get(holder.getAdapterPosition()).getOrder().getAppointment().getAppointmentDate() + " " + adapter.orders.get(holder.getAdapterPosition()).getOrder().getAppointment().getAppointmentTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // This is a second copy of the parsed time that the pickers do not edit; it is passed on
        // as a fallback.
        Calendar appointmentCalendar = Calendar.getInstance();
        appointmentCalendar.setTime(date);

        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        int mHourOfDay = calendar.get(Calendar.HOUR_OF_DAY);
        int mMinute = calendar.get(Calendar.MINUTE);

        DatePickerDialog datePickerDialog = new DatePickerDialog(adapter.activity,
                new DatePickerListener(this, appointmentCalendar, calendar, mHourOfDay, mMinute),
                mYear, mMonth, mDay);

        datePickerDialog.show();
    }

    public AppointmentEditListener(OrderAdapter adapter, OrderAdapter.OrderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
