/*
 * Purchase record holding identity, supplier, timing, item counters, an amount, line items and
 * image attachments, read and written only through its getters and setters. Nothing here computes
 * or cross-checks values: totalItems, the three item counters and totalAmountMillis are stored as
 * given and are not derived from items. Callers build an instance with the implicit no-argument
 * constructor and then set fields in any order, since no setter depends on another having run
 * first.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.ServerTimestamp;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder for a purchase record with no logic of its own. The string and list fields start
 * non-null, as an empty string or an empty ArrayList, and their setters pass the new value through
 * Intrinsics.checkNotNullParameter before storing it. The Timestamp fields and purchaseNumber start null, and their setters store
 * whatever they are given.
 */
public final class Purchase {
    /**
     * createdClientTs and updatedClientTs are stored only as passed in; nothing here reads a
     * clock, so they stay null until a caller sets them.
     */
    private Timestamp createdClientTs;

    /**
     * Only the two server timestamps carry ServerTimestamp. The client-side created and updated timestamps are
     * plain fields.
     */
    @ServerTimestamp
    private Timestamp createdServerTs;

    /**
     * expectedFulfilmentDate and fulfilmentDate are independent of each other and of purchaseTime;
     * no setter checks their order.
     */
    private Timestamp expectedFulfilmentDate;

    private Timestamp fulfilmentDate;

    /**
     * The three item counters default to 0 and accept any long, negative values included; nothing
     * checks that their sum stays at or below totalItems.
     */
    private long itemsCancelled;

    private long itemsFulfilled;

    private long itemsPartiallyFulfilled;

    private Timestamp purchaseTime;

    private Timestamp updatedClientTs;

    /**
     * As with createdServerTs, a null value at write time lets Firestore fill in the server's
     * time, while a value set through setUpdatedServerTs is written as given.
     */
    @ServerTimestamp
    private Timestamp updatedServerTs;

    /**
     * For id, title, status, supplierId, createdByUserId and note, a null passed to the setter
     * makes checkNotNullParameter throw NullPointerException before the assignment, so the field
     * keeps its old value and is not null after construction or any setter call.
     */
    private String id = "";

    private String title = "";

    private String status = "";

    private String purchaseNumber;

    /**
     * Stored exactly as given, with no rounding and no range check.
     */
    private long totalAmountMillis;

    /**
     * totalItems is not updated when items changes; a caller that edits the list must set it
     * again.
     */
    private long totalItems;

    /**
     * getItems returns this same list object, so adding to the returned list changes the purchase,
     * and setItems keeps the caller's list rather than a copy, so the caller's later changes show
     * through as well.
     */
    private List<PurchaseItem> items = new ArrayList();

    private String supplierId = "";

    private String createdByUserId = "";

    private String note = "";

    /**
     * Shared in the same way as items: getImageAttachments hands out the stored list, and
     * setImageAttachments stores the passed list itself.
     */
    private List<UploadedImage> imageAttachments = new ArrayList();

    public final String getCreatedByUserId() {
        return this.createdByUserId;
    }

    public final Timestamp getCreatedClientTs() {
        return this.createdClientTs;
    }

    public final Timestamp getCreatedServerTs() {
        return this.createdServerTs;
    }

    public final Timestamp getExpectedFulfilmentDate() {
        return this.expectedFulfilmentDate;
    }

    public final Timestamp getFulfilmentDate() {
        return this.fulfilmentDate;
    }

    public final String getId() {
        return this.id;
    }

    public final List<UploadedImage> getImageAttachments() {
        return this.imageAttachments;
    }

    public final List<PurchaseItem> getItems() {
        return this.items;
    }

    public final long getItemsCancelled() {
        return this.itemsCancelled;
    }

    public final long getItemsFulfilled() {
        return this.itemsFulfilled;
    }

    public final long getItemsPartiallyFulfilled() {
        return this.itemsPartiallyFulfilled;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getPurchaseNumber() {
        return this.purchaseNumber;
    }

    public final Timestamp getPurchaseTime() {
        return this.purchaseTime;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getSupplierId() {
        return this.supplierId;
    }

    public final String getTitle() {
        return this.title;
    }

    public final long getTotalAmountMillis() {
        return this.totalAmountMillis;
    }

    public final long getTotalItems() {
        return this.totalItems;
    }

    public final Timestamp getUpdatedClientTs() {
        return this.updatedClientTs;
    }

    public final Timestamp getUpdatedServerTs() {
        return this.updatedServerTs;
    }

    public final void setCreatedByUserId(String createdByUserId) {
        Intrinsics.checkNotNullParameter(createdByUserId, "<set-?>");
        this.createdByUserId = createdByUserId;
    }

    public final void setCreatedClientTs(Timestamp createdClientTs) {
        this.createdClientTs = createdClientTs;
    }

    public final void setCreatedServerTs(Timestamp createdServerTs) {
        this.createdServerTs = createdServerTs;
    }

    public final void setExpectedFulfilmentDate(Timestamp expectedFulfilmentDate) {
        this.expectedFulfilmentDate = expectedFulfilmentDate;
    }

    public final void setFulfilmentDate(Timestamp fulfilmentDate) {
        this.fulfilmentDate = fulfilmentDate;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setImageAttachments(List<UploadedImage> imageAttachments) {
        Intrinsics.checkNotNullParameter(imageAttachments, "<set-?>");
        this.imageAttachments = imageAttachments;
    }

    public final void setItems(List<PurchaseItem> items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.items = items;
    }

    public final void setItemsCancelled(long itemsCancelled) {
        this.itemsCancelled = itemsCancelled;
    }

    public final void setItemsFulfilled(long itemsFulfilled) {
        this.itemsFulfilled = itemsFulfilled;
    }

    public final void setItemsPartiallyFulfilled(long itemsPartiallyFulfilled) {
        this.itemsPartiallyFulfilled = itemsPartiallyFulfilled;
    }

    public final void setNote(String note) {
        Intrinsics.checkNotNullParameter(note, "<set-?>");
        this.note = note;
    }

    public final void setPurchaseNumber(String purchaseNumber) {
        this.purchaseNumber = purchaseNumber;
    }

    public final void setPurchaseTime(Timestamp purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public final void setStatus(String status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    public final void setSupplierId(String supplierId) {
        Intrinsics.checkNotNullParameter(supplierId, "<set-?>");
        this.supplierId = supplierId;
    }

    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
    }

    public final void setTotalAmountMillis(long totalAmountMillis) {
        this.totalAmountMillis = totalAmountMillis;
    }

    public final void setTotalItems(long totalItems) {
        this.totalItems = totalItems;
    }

    public final void setUpdatedClientTs(Timestamp updatedClientTs) {
        this.updatedClientTs = updatedClientTs;
    }

    public final void setUpdatedServerTs(Timestamp updatedServerTs) {
        this.updatedServerTs = updatedServerTs;
    }
}
