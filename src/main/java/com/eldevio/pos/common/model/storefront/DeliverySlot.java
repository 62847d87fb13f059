package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

/**
 * A delivery time slot a customer can pick when ordering: its id and the label shown.
 */
@IgnoreExtraProperties
public class DeliverySlot {

    public String id;
    public String label;

    public DeliverySlot() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
