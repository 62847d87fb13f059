/*
 * Carries one cart log entry: an id, a long delta, a title and a cId stored under exactly that
 * key. Instances are built either with id and delta, leaving cId and title null, or empty and
 * filled through setters. Unknown document fields are ignored on read.
 */
package com.eldevio.resto.core.model;

import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public final class LogsCart {
    private String cId;
    private long delta;
    private String id;
    private String title;

    public LogsCart(String id, long delta) {
        this.id = id;
        this.delta = delta;
    }

    /**
     * This constructor is needed because declaring the two-argument constructor removes Java's
     * implicit default one. Firestore's mapper creates objects through a public no-argument
     * constructor.
     */
    public LogsCart() {
    }

    /**
     * The getter and setter both carry PropertyName("cId"). Change them together so they stay matched.
     */
    @PropertyName("cId")
    public final String getCId() {
        return this.cId;
    }

    public final long getDelta() {
        return this.delta;
    }

    public final String getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    @PropertyName("cId")
    public final void setCId(String cId) {
        this.cId = cId;
    }

    public final void setDelta(long delta) {
        this.delta = delta;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
