/*
 * Starts the appointment-change chain from the order actions dialog. It parses the order's stored
 * appointment date and time into a Date and opens a date picker preset to it. It passes two
 * Calendars built from that Date to AppointmentDateListener, which opens the time picker;
 * AppointmentTimeListener then writes the result back to the order.
 */
package com.synevik.library;

import android.app.DatePickerDialog;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AppointmentClickListener implements View.OnClickListener {
    /**
     * Public so the date and time listeners can reach the adapter's orders, activity and dialog,
     * and the holder's current position.
     */
    public final StoreOrderAdapter adapter;
    public final StoreOrderAdapter.OrderViewHolder holder;

    public AppointmentClickListener(StoreOrderAdapter storeOrderAdapter, StoreOrderAdapter.OrderViewHolder holder) {
        this.adapter = storeOrderAdapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Defaults to now, so on a ParseException the pickers open at the current date and time.
        Date appointmentDateTime = new Date();
        try {
            appointmentDateTime = new SimpleDateFormat("MMMM dd, yyyy HH:mm").
                    parse(adapter.orders.get(holder.getAdapterPosition()).getOrder().getAppointment().getAppointmentDate() + " " + adapter.orders.get(holder.getAdapterPosition()).getOrder().getAppointment().getAppointmentTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(appointmentDateTime);

        // A second copy of the same instant; the pickers edit calendar, and
        // AppointmentTimeListener falls back to timeCalendar in its other branch.
        Calendar timeCalendar = Calendar.getInstance();
        timeCalendar.setTime(appointmentDateTime);

        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, which is the form DatePickerDialog expects.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        DatePickerDialog datePickerDialog = new DatePickerDialog(adapter.activity,
                new AppointmentDateListener(this, timeCalendar, calendar, hour, minute), year, month, day);
        datePickerDialog.show();
    }
}
