/*
 * Last step of the appointment edit. It sets the picked hour and minute on the calendar shared
 * with DatePickerListener, writes the result back into the order's appointment date and time
 * strings and its aAt timestamp, and refreshes the appointment line in the adapter's current
 * confirm dialog. These changes are local; the confirm dialog's dismiss listener is what puts them
 * into the update map.
 */
package com.synevik.library;

import android.app.TimePickerDialog;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.firebase.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimePickerListener implements TimePickerDialog.OnTimeSetListener {
    public final DatePickerListener dateListener;

    @Override
    public void onTimeSet(TimePicker timePicker, int hour, int minute) {
        dateListener.calendar.set(Calendar.HOUR_OF_DAY, hour);
        dateListener.calendar.set(Calendar.MINUTE, minute);
        // Default-locale formats; joined with a space they give the "MMMM dd, yyyy HH:mm" shape
        // that AppointmentEditListener parses.
        DateFormat f1 = new SimpleDateFormat("MMMM dd, yyyy");
        DateFormat f2 = new SimpleDateFormat("HH:mm");
        dateListener.appointmentListener.adapter.orders.get(dateListener.appointmentListener.holder.getAdapterPosition()).getOrder().getAppointment().setAppointmentDate(f1.format(dateListener.calendar.getTime()));
        dateListener.appointmentListener.adapter.orders.get(dateListener.appointmentListener.holder.getAdapterPosition()).getOrder().getAppointment().setAppointmentTime(f2.format(dateListener.calendar.getTime()));

        if(dateListener.calendar != null) {
            // Once aAt is set here, showConfirmDialog's dismiss listener skips re-parsing the
            // strings and sends this timestamp.
            dateListener.appointmentListener.adapter.orders.get(dateListener.appointmentListener.holder.getAdapterPosition()).setaAt(new Timestamp(dateListener.calendar.getTime()));
        } else {
            dateListener.appointmentListener.adapter.orders.get(dateListener.appointmentListener.holder.getAdapterPosition()).setaAt(new Timestamp(dateListener.appointmentCalendar.getTime()));
        }
        ((TextView) dateListener.appointmentListener.adapter.dialog.h().findViewById(bt5.d1)).setText(dateListener.appointmentListener.adapter.activity.getString(ow5.u) + " : " + dateListener.appointmentListener.adapter.orders.get(dateListener.appointmentListener.holder.getAdapterPosition()).getOrder().getAppointment().getAppointmentDate() + " " + dateListener.appointmentListener.adapter.orders.get(dateListener.appointmentListener.holder.getAdapterPosition()).getOrder().getAppointment().getAppointmentTime());
    }

    public TimePickerListener(DatePickerListener dateListener) {
        this.dateListener = dateListener;
    }
}
