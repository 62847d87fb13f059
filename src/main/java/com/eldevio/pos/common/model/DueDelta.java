/*
 * Firestore-mapped record of a receipt id, a delta and two timestamps; PropertyName on both cAt
 * accessors pins that key.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.Timestamp;

@IgnoreExtraProperties
public class DueDelta {
    /**
     * A FieldValue is a write-side sentinel such as serverTimestamp(), so this field matters only
     * when the object is written.
     */
    public FieldValue ts;
    public Timestamp cAt;
    public String receiptId;
    /**
     * Boxed, so it stays null when no delta was set or read.
     */
    public Double delta;

    public Double getDelta() {
        return delta;
    }

    public String getReceiptId() {
        return receiptId;
    }



    public FieldValue getTs() {
        return ts;
    }
    @PropertyName( value = "cAt")
    public Timestamp getcAt() {
        return cAt;
    }

    public void setDelta(Double delta) {
        this.delta = delta;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    public void setTs(FieldValue ts) {
        this.ts = ts;
    }

    @PropertyName( value = "cAt")
    public void setcAt(Timestamp cAt) {
        this.cAt = cAt;
    }
}
