/*
 * Stores whether appointments are on, together with their timings, mapped to and from Firestore
 * with unknown document fields ignored.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class AppointmentConfig {

    public boolean enabled;
    public Timings timings;

    /**
     * Firestore mapping needs this no-arg form; it leaves timings null.
     */
    public AppointmentConfig(){}

    /**
     * Passes the same flag to Timings, so the enabled state and the timings object are built from
     * one value.
     */
    public AppointmentConfig(boolean enalbed){
        this.enabled =enalbed;
        this.timings = new Timings(enalbed);
    }

    public boolean getEnabled() {
        return enabled;
    }

    public Timings getTimings() {
        return timings;
    }

    public void setEnabled(boolean showOutOfStock) {
        this.enabled = showOutOfStock;
    }

    public void setTimings(Timings timings) {
        this.timings = timings;
    }
}
