/*
 * Holds one KDS quantity-change record as a Firestore-mappable bean: category id, an eventType
 * string, item id, name, a long qty and a long ts. Each accessor reads or writes its field
 * directly. Document fields with no matching property are ignored on read.
 */
package com.eldevio.resto.core.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public final class KdsQtyChangeEvent {
    private String catId;
    /**
     * Any string is accepted, including null. Nothing in this class restricts eventType to a set
     * of values.
     */
    private String eventType;
    private String id;
    private String name;
    private long qty;
    private long ts;

    public final String getCatId() {
        return this.catId;
    }

    public final String getEventType() {
        return this.eventType;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final long getQty() {
        return this.qty;
    }

    public final long getTs() {
        return this.ts;
    }

    public final void setCatId(String catId) {
        this.catId = catId;
    }

    public final void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setQty(long qty) {
        this.qty = qty;
    }

    public final void setTs(long ts) {
        this.ts = ts;
    }
}
