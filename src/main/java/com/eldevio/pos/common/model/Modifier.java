/*
 * Holds a named entry with an id, a position, creation and update timestamps and a list of
 * ModifiersList entries. Firestore maps the timestamps through PropertyName on both accessors, and
 * the Kotlin-style setters reject null for id and list.
 */
package com.eldevio.pos.common.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.Timestamp;

import java.util.List;

public final class Modifier {
    private int position;
    private Timestamp uAt;
    private Timestamp cAt;
    private String name;
    /**
     * Starts as "", and setId throws on null.
     */
    private String id = "";
    /**
     * Starts as an empty list from the Kotlin standard library, and setList throws on null.
     */
    private List<? extends ModifiersList> list = CollectionsKt.emptyList();

    /**
     * Keep the PropertyName value the same on a field's getter and setter. cAt and uAt each carry it on
     * both.
     */
    @PropertyName("cAt")
    public final Timestamp getCAt() {
        return this.cAt;
    }

    public final String getId() {
        return this.id;
    }

    public final List<ModifiersList> getList() {
        // Unchecked cast from the wildcard list type; elements are returned as stored.
        return (List<ModifiersList>) this.list;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Reads 0 until setPosition is called.
     */
    public final int getPosition() {
        return this.position;
    }

    @PropertyName("uAt")
    public final Timestamp getUAt() {
        return this.uAt;
    }

    @PropertyName("cAt")
    public final void setCAt(final Timestamp cAt) {
        this.cAt = cAt;
    }

    public final void setId(final String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setList(final List<? extends ModifiersList> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.list = list;
    }

    public final void setName(final String name) {
        this.name = name;
    }

    public final void setPosition(final int position) {
        this.position = position;
    }

    @PropertyName("uAt")
    public final void setUAt(final Timestamp uAt) {
        this.uAt = uAt;
    }
}
