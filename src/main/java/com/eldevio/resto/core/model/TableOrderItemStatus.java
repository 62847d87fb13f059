/*
 * Holds one order line's quantity counters as independent long fields: qtyMillis, plus added,
 * confirmed, unconfirmed, ready, unavailable, cancelled, cancel-ack and cancel-not-ack values. It
 * also carries an id, a cId stored under exactly that key, a title and a firstUpdateTs. No method
 * derives one counter from another or checks that they add up to qtyMillis. Every setter assigns
 * its argument directly. Unlike most models in this package, it has no IgnoreExtraProperties
 * annotation.
 */
package com.eldevio.resto.core.model;

import com.google.firebase.firestore.PropertyName;

public final class TableOrderItemStatus {
    private String cId;
    /**
     * This field defaults to 0 until set. setFirstUpdateTs overwrites it on every call, so keeping
     * the earliest time depends on the caller checking for 0 before setting it.
     */
    private long firstUpdateTs;
    private String id;
    /**
     * Each counter starts at 0 and accepts any long, including negatives. For instance, qtyMillis
     * 3000 with qtyReadyMillis 5000 is stored as given, because nothing here compares the two.
     */
    private long qtyAddedMillis;
    private long qtyCancelAckMillis;
    private long qtyCancelNotAckMillis;
    private long qtyCancelledMillis;
    private long qtyConfirmedMillis;
    private long qtyMillis;
    private long qtyReadyMillis;
    private long qtyUnConfirmedMillis;
    private long qtyUnavailableMillis;
    /**
     * title is held on the status as well as on MenuItem, and nothing here keeps the two copies
     * equal.
     */
    private String title;

    /**
     * The getter and setter both carry PropertyName("cId"). Change them together.
     */
    @PropertyName("cId")
    public final String getCId() {
        return this.cId;
    }

    public final long getFirstUpdateTs() {
        return this.firstUpdateTs;
    }

    public final String getId() {
        return this.id;
    }

    public final long getQtyAddedMillis() {
        return this.qtyAddedMillis;
    }

    public final long getQtyCancelAckMillis() {
        return this.qtyCancelAckMillis;
    }

    public final long getQtyCancelNotAckMillis() {
        return this.qtyCancelNotAckMillis;
    }

    public final long getQtyCancelledMillis() {
        return this.qtyCancelledMillis;
    }

    public final long getQtyConfirmedMillis() {
        return this.qtyConfirmedMillis;
    }

    public final long getQtyMillis() {
        return this.qtyMillis;
    }

    public final long getQtyReadyMillis() {
        return this.qtyReadyMillis;
    }

    public final long getQtyUnConfirmedMillis() {
        return this.qtyUnConfirmedMillis;
    }

    public final long getQtyUnavailableMillis() {
        return this.qtyUnavailableMillis;
    }

    public final String getTitle() {
        return this.title;
    }

    @PropertyName("cId")
    public final void setCId(String cId) {
        this.cId = cId;
    }

    public final void setFirstUpdateTs(long firstUpdateTs) {
        this.firstUpdateTs = firstUpdateTs;
    }

    public final void setId(String id) {
        this.id = id;
    }

    public final void setQtyAddedMillis(long qtyAddedMillis) {
        this.qtyAddedMillis = qtyAddedMillis;
    }

    public final void setQtyCancelAckMillis(long qtyCancelAckMillis) {
        this.qtyCancelAckMillis = qtyCancelAckMillis;
    }

    public final void setQtyCancelNotAckMillis(long qtyCancelNotAckMillis) {
        this.qtyCancelNotAckMillis = qtyCancelNotAckMillis;
    }

    public final void setQtyCancelledMillis(long qtyCancelledMillis) {
        this.qtyCancelledMillis = qtyCancelledMillis;
    }

    public final void setQtyConfirmedMillis(long qtyConfirmedMillis) {
        this.qtyConfirmedMillis = qtyConfirmedMillis;
    }

    public final void setQtyMillis(long qtyMillis) {
        this.qtyMillis = qtyMillis;
    }

    public final void setQtyReadyMillis(long qtyReadyMillis) {
        this.qtyReadyMillis = qtyReadyMillis;
    }

    public final void setQtyUnConfirmedMillis(long qtyUnConfirmedMillis) {
        this.qtyUnConfirmedMillis = qtyUnConfirmedMillis;
    }

    public final void setQtyUnavailableMillis(long qtyUnavailableMillis) {
        this.qtyUnavailableMillis = qtyUnavailableMillis;
    }

    public final void setTitle(String title) {
        this.title = title;
    }
}
