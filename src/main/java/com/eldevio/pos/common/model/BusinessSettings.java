/*
 * Carries one setting entry for Firestore mapping: an id, a name, a numeric value and two flags,
 * each exposed both as a public field and through plain getters and setters.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class BusinessSettings {
    public String id;
    public String name;
    /**
     * Stored as given with no range check, so negative or fractional values pass through
     * unchanged.
     */
    public double value;
    public boolean percentage;
    public boolean auto;

    public boolean getAuto() {
        return auto;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean getPercentage() {
        return percentage;
    }

    public double getValue() {
        return value;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPercentage(boolean percentage) {
        this.percentage = percentage;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
