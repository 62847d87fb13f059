/*
 * Describes an ingredient with an id, name, stock amount and fraction flag, plus creation and
 * update times that Firestore fills from the server when they are null on write. The constructor
 * starts id and name as empty strings, and their setters reject null by throwing, so both stay
 * non-null; the timestamp setters accept null.
 */
package com.eldevio.pos.common.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.ServerTimestamp;

public final class ItemIngredient {
    private String id;
    private String name;
    @ServerTimestamp
    private Timestamp cAt;
    @ServerTimestamp
    private Timestamp uAt;
    private double stock;
    private boolean isFraction;

    public ItemIngredient() {
        this.id = "";
        this.name = "";
    }


    /**
     * Pins the stored names to "cAt" and "uAt" for both getters and setters.
     */
    @PropertyName("cAt")
    public final Timestamp getCAt() {
        return this.cAt;
    }


    public final String getId() {
        return this.id;
    }


    public final String getName() {
        return this.name;
    }

    public final double getStock() {
        return this.stock;
    }

    @PropertyName("uAt")
    public final Timestamp getUAt() {
        return this.uAt;
    }


    public final boolean isFraction() {
        return this.isFraction;
    }

    @PropertyName("cAt")
    public final void setCAt(Timestamp cAt) {
        this.cAt = cAt;
    }


    /**
     * Paired with isFraction, this exposes the flag as the bean property "fraction".
     */
    public final void setFraction(boolean isFraction) {
        this.isFraction = isFraction;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }


    public final void setName(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = value;

    }


    public final void setStock(double stock) {
        this.stock = stock;
    }


    @PropertyName("uAt")
    public final void setUAt(Timestamp uAt) {
        this.uAt = uAt;
    }
}
