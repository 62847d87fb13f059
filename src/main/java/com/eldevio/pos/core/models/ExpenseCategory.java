/*
 * Firestore-mapped expense category with a colour, a creator, a custom flag, an id, a name and two
 * server-stamped times. The no-arg constructor sets the colour to blue, and the three-argument
 * constructor runs it first and then overwrites id, name and colour. Blue therefore remains only
 * on the no-arg path when no colour is set later.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.ServerTimestamp;

@IgnoreExtraProperties
public final class ExpenseCategory {
    @ServerTimestamp
    private Timestamp cAt;
    private String color;
    private String createdBy;
    private boolean isCustom;
    @ServerTimestamp
    private Timestamp uAt;
    private String id = "";
    private String name = "";

    /**
     * Firestore builds objects from documents through this no-arg constructor, so a document
     * without a color field keeps blue.
     */
    public ExpenseCategory() {
        this.color = "blue";
    }

    @PropertyName("cAt")
    public final Timestamp getCAt() {
        return this.cAt;
    }

    public final String getColor() {
        return this.color;
    }

    public final String getCreatedBy() {
        return this.createdBy;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    @PropertyName("uAt")
    public final Timestamp getUAt() {
        return this.uAt;
    }

    /**
     * The accessors isCustom and setCustom map to a property named custom.
     */
    public final boolean isCustom() {
        return this.isCustom;
    }

    @PropertyName("cAt")
    public final void setCAt(Timestamp cAt) {
        this.cAt = cAt;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    public final void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public final void setCustom(boolean isCustom) {
        this.isCustom = isCustom;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    @PropertyName("uAt")
    public final void setUAt(Timestamp uAt) {
        this.uAt = uAt;
    }

    public ExpenseCategory(String name, String id, String color) {
        this();
        // All three arguments are checked for null before any assignment; setColor, by contrast,
        // accepts null.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(color, "color");
        this.id = id;
        this.name = name;
        this.color = color;
    }
}
