/*
 * Holds a regular and a special price as doubles that default to 0.0, mapped by Firestore with
 * unknown keys ignored.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class Price {
    public double regular;
    public double special;

    public double getRegular() {
        return this.regular;
    }

    public double getSpecial() {
        return this.special;
    }

    public void setRegular(double regular) {
        this.regular = regular;
    }

    public void setSpecial(double special) {
        this.special = special;
    }
}
