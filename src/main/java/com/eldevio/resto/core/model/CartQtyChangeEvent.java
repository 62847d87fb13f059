/*
 * Holds one cart quantity-change record as a Firestore-mappable bean: category id, item id, name,
 * a long qtyMillis and a long ts. Getters and setters are plain field access with no checks.
 * Because of IgnoreExtraProperties, document fields with no matching property are skipped on read.
 */
package com.eldevio.resto.core.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public final class CartQtyChangeEvent {
    private String catId;
    private String id;
    private String name;
    /**
     * This value is stored under the key qtyMillis, while KdsQtyChangeEvent stores its quantity
     * under qty, so the two records do not share a quantity key.
     */
    private long qtyMillis;
    private long ts;

    public final String getCatId() {
        return this.catId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final long getQtyMillis() {
        return this.qtyMillis;
    }

    public final long getTs() {
        return this.ts;
    }

    public final void setCatId(String catId) {
        this.catId = catId;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setQtyMillis(long qtyMillis) {
        this.qtyMillis = qtyMillis;
    }

    public final void setTs(long ts) {
        this.ts = ts;
    }
}
