/*
 * Carries one sale's money totals, ids and time as a mutable bean that Firestore's object mapper
 * can read and fill through its get and set pairs. Each annotated getter names the same key as its
 * setter, so one document field maps to one property when writing and when reading.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.Timestamp;

/**
 * Sale summary whose properties carry short PropertyName keys. id is the only property here with no PropertyName
 * key.
 */
public final class SaleEventEntry {
    /**
     * The money fields are doubles that start at 0.0. timestamp gets no default and its setter
     * accepts null, so getTimestamp returns null until a value is set.
     */
    private String id;
    private double discountAmount;
    private String cashierId;
    private double profit;
    private double taxAmount;
    private Timestamp timestamp;
    private String receiptNumber;
    private double totalAmount;
    private String paymentModeId;

    /**
     * The four String properties start empty, which matches the non-null checks in their setters,
     * so none of their getters returns null on a fresh instance.
     */
    public SaleEventEntry() {
        id = "";
        cashierId = "";
        paymentModeId = "";
        receiptNumber = "";
    }

    public final String getId() {
        return id;
    }

    public final void setId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        id = value;
    }

    @PropertyName("d") public final double getDiscountAmount() {
        return discountAmount;
    }

    @PropertyName("d") public final void setDiscountAmount(double value) {
        discountAmount = value;
    }

    @PropertyName("b") public final String getCashierId() {
        return cashierId;
    }

    @PropertyName("b") public final void setCashierId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        cashierId = value;
    }

    @PropertyName("p") public final double getProfit() {
        return profit;
    }

    @PropertyName("p") public final void setProfit(double value) {
        profit = value;
    }

    /**
     * taxAmount uses key t and totalAmount uses key tl. The two keys differ by one letter but name
     * separate document fields, so they must not be swapped when either is edited.
     */
    @PropertyName("t") public final double getTaxAmount() {
        return taxAmount;
    }

    @PropertyName("t") public final void setTaxAmount(double value) {
        taxAmount = value;
    }

    /**
     * Key h is also the timestamp key in StockEventEntry, so both event types store their time
     * under the same field name.
     */
    @PropertyName("h") public final Timestamp getTimestamp() {
        return timestamp;
    }

    @PropertyName("h") public final void setTimestamp(Timestamp value) {
        timestamp = value;
    }

    @PropertyName("r") public final String getReceiptNumber() {
        return receiptNumber;
    }

    @PropertyName("r") public final void setReceiptNumber(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        receiptNumber = value;
    }

    @PropertyName("tl") public final double getTotalAmount() {
        return totalAmount;
    }

    @PropertyName("tl") public final void setTotalAmount(double value) {
        totalAmount = value;
    }

    @PropertyName("m") public final String getPaymentModeId() {
        return paymentModeId;
    }

    @PropertyName("m") public final void setPaymentModeId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        paymentModeId = value;
    }
}
