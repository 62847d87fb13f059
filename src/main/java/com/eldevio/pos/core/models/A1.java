/*
 * Plain mutable record with a bill number, creator, customer, table, money amounts, item price and
 * quantity, plus creation and update times. Apart from getters and setters, getUniqueBillNumber
 * appends the table id to the bill number when one is set. The @ServerTimestamp fields and
 * @PropertyName accessors tie the two timestamps to the Firestore fields cAt and uAt.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.Timestamp;
import com.google.firebase.firestore.ServerTimestamp;

public final class A1 {
    private String billNumber;
    private String by;
    /**
     * Firestore fills this with the server time when it is null on write, so leaving it unset is
     * expected.
     */
    @ServerTimestamp
    private Timestamp cAt;
    private String customerId;
    /**
     * Amounts are plain doubles that default to 0.0; no rounding or range check is applied on set.
     */
    private double discount;
    private double itemPrice;
    private double itemQty;
    private String mode;
    private double profit;
    private String receiptId;
    private String tableId;
    private String tableName;
    private double tax;
    private double total;
    /**
     * Same server-time rule as cAt.
     */
    @ServerTimestamp
    private Timestamp uAt;

    /**
     * Example: billNumber 12 and tableId T4 give "12 | T4". A null or empty tableId gives
     * billNumber alone, which may be null. A null billNumber with a table gives "null | T4".
     */
    public final String getUniqueBillNumber() {
        boolean isNullOrEmpty = true;
        if (this.tableId != null) {
            CharSequence tableId = this.tableId;
            Intrinsics.checkNotNull(tableId);
            if (tableId.length() != 0) {
                isNullOrEmpty = false;
            }
            if (!isNullOrEmpty) {
                return this.billNumber + " | " + this.tableId;
            }
        }
        return this.billNumber;
    }

    public final String getBillNumber() {
        return this.billNumber;
    }

    public final String getBy() {
        return this.by;
    }

    @PropertyName("cAt")
    public final Timestamp getCAt() {
        return this.cAt;
    }

    public final String getCustomerId() {
        return this.customerId;
    }

    public final double getDiscount() {
        return this.discount;
    }

    public final double getItemPrice() {
        return this.itemPrice;
    }

    public final double getItemQty() {
        return this.itemQty;
    }

    public final String getMode() {
        return this.mode;
    }

    public final double getProfit() {
        return this.profit;
    }

    public final String getReceiptId() {
        return this.receiptId;
    }

    public final String getTableId() {
        return this.tableId;
    }

    public final String getTableName() {
        return this.tableName;
    }

    public final double getTax() {
        return this.tax;
    }

    public final double getTotal() {
        return this.total;
    }

    /**
     * Must keep the same name as the annotation on setUAt.
     */
    @PropertyName("uAt")
    public final Timestamp getUAt() {
        return this.uAt;
    }

    public final void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public final void setBy(String by) {
        this.by = by;
    }

    @PropertyName("cAt")
    public final void setCAt(Timestamp timestamp) {
        this.cAt = timestamp;
    }

    public final void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public final void setDiscount(double discount) {
        this.discount = discount;
    }

    public final void setItemPrice(double itemPrice) {
        this.itemPrice = itemPrice;
    }

    public final void setItemQty(double itemQty) {
        this.itemQty = itemQty;
    }

    public final void setMode(String mode) {
        this.mode = mode;
    }

    public final void setProfit(double profit) {
        this.profit = profit;
    }

    public final void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    public final void setTableId(String tableId) {
        this.tableId = tableId;
    }

    public final void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public final void setTax(double tax) {
        this.tax = tax;
    }

    public final void setTotal(double total) {
        this.total = total;
    }

    @PropertyName("uAt")
    public final void setUAt(Timestamp timestamp) {
        this.uAt = timestamp;
    }
}
