package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.kj5;
import com.synevik.library.ot7;

/**
 * Sale summary whose properties carry short kj5 keys. id is the only property here with no kj5
 * key.
 */
public final class SaleEventEntry {
    private String id;
    private double discountAmount;
    private String cashierId;
    private double profit;
    private double taxAmount;
    private ot7 timestamp;
    private String receiptNumber;
    private double totalAmount;
    private String paymentModeId;

    /**
     * The four String fields start empty and the amounts start at 0.0. timestamp stays null until
     * it is set.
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

    /**
     * The getter and setter share the key "d". Change both together so the property keeps one key.
     */
    @kj5("d") public final double getDiscountAmount() {
        return discountAmount;
    }

    @kj5("d") public final void setDiscountAmount(double value) {
        discountAmount = value;
    }

    @kj5("b") public final String getCashierId() {
        return cashierId;
    }

    @kj5("b") public final void setCashierId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        cashierId = value;
    }

    @kj5("p") public final double getProfit() {
        return profit;
    }

    @kj5("p") public final void setProfit(double value) {
        profit = value;
    }

    @kj5("t") public final double getTaxAmount() {
        return taxAmount;
    }

    @kj5("t") public final void setTaxAmount(double value) {
        taxAmount = value;
    }

    @kj5("h") public final ot7 getTimestamp() {
        return timestamp;
    }

    @kj5("h") public final void setTimestamp(ot7 value) {
        timestamp = value;
    }

    @kj5("r") public final String getReceiptNumber() {
        return receiptNumber;
    }

    @kj5("r") public final void setReceiptNumber(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        receiptNumber = value;
    }

    /**
     * The key "tl" is distinct from "t", which taxAmount uses. Keep the two keys different.
     */
    @kj5("tl") public final double getTotalAmount() {
        return totalAmount;
    }

    @kj5("tl") public final void setTotalAmount(double value) {
        totalAmount = value;
    }

    @kj5("m") public final String getPaymentModeId() {
        return paymentModeId;
    }

    @kj5("m") public final void setPaymentModeId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        paymentModeId = value;
    }
}
