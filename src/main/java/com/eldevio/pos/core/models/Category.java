/*
 * Firestore-mapped category record whose equality and hash depend on oId alone.
 * IgnoreExtraProperties lets documents carry fields this class lacks, and cAt is filled with
 * server time when it is written as null.
 */
package com.eldevio.pos.core.models;

import android.text.TextUtils;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.ServerTimestamp;

@IgnoreExtraProperties
public final class Category {
    private String oId = "";
    /**
     * When cAt is still null at write time, Firestore stores the server's time; a value already
     * set is written as it is.
     */
    @ServerTimestamp
    private Timestamp cAt;
    private String colour;
    private String name;
    private int position;
    private String shape = "";

    /**
     * Pins the field name to cAt for this getter and for the matching setter below, so the two
     * annotations must be changed together.
     */
    @PropertyName("cAt")
    public final Timestamp getCAt() {
        return this.cAt;
    }

    public final String getColour() {
        return this.colour;
    }

    public final String getName() {
        return this.name;
    }

    @PropertyName("oId")
    public final String getOId() {
        return this.oId;
    }

    public final int getPosition() {
        return this.position;
    }

    public final String getShape() {
        return this.shape;
    }

    @PropertyName("cAt")
    public final void setCAt(Timestamp cAt) {
        this.cAt = cAt;
    }

    public final void setColour(String colour) {
        this.colour = colour;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @PropertyName("oId")
    public final void setOId(String oId) {
        Intrinsics.checkNotNullParameter(oId, "<set-?>");
        this.oId = oId;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final void setShape(String shape) {
        Intrinsics.checkNotNullParameter(shape, "<set-?>");
        this.shape = shape;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Two categories with the same oId are equal even if their name, colour or position
        // differ, and TextUtils.equals also treats two null ids as equal, which matches hashCode
        // giving 0 for null.
        return TextUtils.equals(this.oId, ((Category) o).oId);
    }

    @Override
    public int hashCode() {
        return this.oId == null ? 0 : this.oId.hashCode();
    }
}
