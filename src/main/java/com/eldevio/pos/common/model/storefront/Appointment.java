package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * The appointment booked with a storefront order: its date and its time, as the customer picked
 * them.
 */
@IgnoreExtraProperties
public class Appointment {

    public String appointmentDate;
    public String appointmentTime;

    public Appointment() {
    }

    public String getAppointmentDate() {
        return appointmentDate;
    }

    public void setAppointmentDate(String appointmentDate) {
        this.appointmentDate = appointmentDate;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }
}
