package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * Pickup details of a storefront order: the customer's notes for the pickup.
 */
@IgnoreExtraProperties
public class PickupDetails {

    public String notes;

    public PickupDetails() {
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
