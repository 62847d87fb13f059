/*
 * Holds one entry of an ingredient's stock history: which ingredient changed, the change as delta
 * with the stock before and after it, and optional links to an item, variant and receipt. It also
 * carries a note, source, user and version number. It is a plain holder: no method computes or
 * cross-checks values, so stockAfter is not derived from stockBefore and delta here. Time is kept
 * three ways: clientTs and deviceTs as longs the caller sets, and serverTs, which Firestore can
 * fill from the server clock.
 */
package com.eldevio.pos.common.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.ServerTimestamp;

public final class IngredientActivity {

    private String id;
    /**
     * clientTs and deviceTs are plain longs and default to 0 until set. serverTs is the only
     * timestamp held as Timestamp.
     */
    private long clientTs;
    private long deviceTs;
    /**
     * When the object is written with serverTs still null, Firestore stores the server's write
     * time; a non-null value set through setServerTs is written as given.
     */
    @ServerTimestamp
    private Timestamp serverTs;
    private String ingId;
    private double delta;
    private double stockBefore;
    private double stockAfter;
    private String itemId;
    private String itemName;
    private String variantId;

    /**
     * itemQty is boxed and starts null, so an unset quantity stays distinct from 0, unlike the
     * primitive delta and stock fields.
     */
    private Double itemQty;

    private String note;
    private String source;
    private String userId;
    private int version;
    private String receiptUId;
    private String receiptNumber;
    private String saleType;

    /**
     * Firestore object mapping builds instances through this constructor, so a mapped object
     * starts from these defaults before stored values replace them.
     */
    public IngredientActivity() {
        // id, ingId, userId and source start as empty strings, in line with the non-null checks in
        // their setters; every other reference field starts null.
        this.id = "";
        this.ingId = "";
        this.userId = "";
        this.source = "";
        // version starts at 3 and changes only through setVersion, which accepts any int.
        this.version = 3;
    }

    public final long getClientTs() {
        return clientTs;
    }

    public final double getDelta() {
        return delta;
    }

    public final long getDeviceTs() {
        return deviceTs;
    }

    public final String getId() {
        return id;
    }

    public final String getIngId() {
        return ingId;
    }

    public final String getItemId() {
        return itemId;
    }

    public final String getItemName() {
        return itemName;
    }

    public final Double getItemQty() {
        return itemQty;
    }

    public final String getNote() {
        return note;
    }

    public final String getReceiptNumber() {
        return receiptNumber;
    }

    public final String getReceiptUId() {
        return receiptUId;
    }

    public final String getSaleType() {
        return saleType;
    }

    public final Timestamp getServerTs() {
        return serverTs;
    }

    public final String getSource() {
        return source;
    }

    public final double getStockAfter() {
        return stockAfter;
    }

    public final double getStockBefore() {
        return stockBefore;
    }

    public final String getUserId() {
        return userId;
    }

    public final String getVariantId() {
        return variantId;
    }

    public final int getVersion() {
        return version;
    }

    public final void setClientTs(long clientTs) {
        this.clientTs = clientTs;
    }

    public final void setDelta(double delta) {
        this.delta = delta;
    }

    public final void setDeviceTs(long deviceTs) {
        this.deviceTs = deviceTs;
    }

    public final void setId(String id) {
        // Only the four setters that call Intrinsics.checkNotNullParameter cover the fields that get non-null defaults in the
        // constructor. The other setters store their argument as given.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setIngId(String ingId) {
        // A null ingId throws in this check, so the field keeps its earlier value.
        Intrinsics.checkNotNullParameter(ingId, "<set-?>");
        this.ingId = ingId;
    }

    public final void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public final void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public final void setItemQty(Double itemQty) {
        this.itemQty = itemQty;
    }

    public final void setNote(String note) {
        this.note = note;
    }

    public final void setReceiptNumber(String receiptNumber) {
        this.receiptNumber = receiptNumber;
    }

    public final void setReceiptUId(String receiptUId) {
        this.receiptUId = receiptUId;
    }

    public final void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    /**
     * There is no null check here: passing null returns serverTs to the state in which Firestore
     * fills it on write.
     */
    public final void setServerTs(Timestamp timestamp) {
        serverTs = timestamp;
    }

    public final void setSource(String source) {
        Intrinsics.checkNotNullParameter(source, "<set-?>");
        this.source = source;
    }

    public final void setStockAfter(double stockAfter) {
        this.stockAfter = stockAfter;
    }

    public final void setStockBefore(double stockBefore) {
        this.stockBefore = stockBefore;
    }

    public final void setUserId(String userId) {
        Intrinsics.checkNotNullParameter(userId, "<set-?>");
        this.userId = userId;
    }

    public final void setVariantId(String variantId) {
        this.variantId = variantId;
    }

    public final void setVersion(int version) {
        this.version = version;
    }
}
