/*
 * Last step of the appointment chain. It applies the picked hour and minute to the shared Calendar
 * and rewrites the order's appointment date and time strings. It sets aAt from that Calendar and
 * refreshes the appointment line in the adapter's open actions dialog. Only the in-memory order
 * changes here; the values are saved when the actions dialog is dismissed.
 */
package com.synevik.library;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.firebase.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AppointmentTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final AppointmentDateListener dateListener;
    public AppointmentTimeListener(AppointmentDateListener appointmentDateListener) {
        this.dateListener = appointmentDateListener;
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        // HOUR_OF_DAY takes the picker's 0 to 23 hour, even though the picker shows a 12-hour
        // clock.
        dateListener.calendar.set(Calendar.HOUR_OF_DAY, hour);
        dateListener.calendar.set(Calendar.MINUTE, minute);
        // Joined with a space, these two patterns give the "MMMM dd, yyyy HH:mm" form that
        // AppointmentClickListener and showOrderActions parse, so the strings round-trip.
        DateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy");
        DateFormat timeFormat = new SimpleDateFormat("HH:mm");
        dateListener.clickListener.adapter.orders.get(dateListener.clickListener.holder.getAdapterPosition()).getOrder().getAppointment().setAppointmentDate(dateFormat.format(dateListener.calendar.getTime()));
        dateListener.clickListener.adapter.orders.get(dateListener.clickListener.holder.getAdapterPosition()).getOrder().getAppointment().setAppointmentTime(timeFormat.format(dateListener.calendar.getTime()));
        // aAt takes the edited calendar; the other branch uses timeCalendar, which still holds the
        // originally parsed instant.
        if (dateListener.calendar != null) {
            dateListener.clickListener.adapter.orders.get(dateListener.clickListener.holder.getAdapterPosition()).setaAt(new Timestamp(dateListener.calendar.getTime()));
        } else {
            dateListener.clickListener.adapter.orders.get(dateListener.clickListener.holder.getAdapterPosition()).setaAt(new Timestamp(dateListener.timeCalendar.getTime()));
        }
        ((TextView) dateListener.clickListener.adapter.dialog.getCustomView().findViewById(IdRes.txt_appointment_time)).
                setText(dateListener.clickListener.adapter.activity.getString(Strings.appointment_time) + " : " + dateListener.clickListener.adapter.orders.get(dateListener.clickListener.holder.getAdapterPosition()).getOrder().getAppointment().getAppointmentDate() + " " + dateListener.clickListener.adapter.orders.get(dateListener.clickListener.holder.getAdapterPosition()).getOrder().getAppointment().getAppointmentTime());

    }
}
