package com.eldevio.pos.common.model.storefront;

import com.synevik.library.l43;

/**
 * Pickup details of a storefront order: the customer's notes for the pickup.
 */
@l43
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
