/*
 * Due record with public fields and a getter and setter for each, without Firestore annotations,
 * so any mapping relies on accessor names alone. It declares no constructor, so Java supplies the
 * public no-argument one that reflective mappers such as Firestore's need. Strings default to
 * null, doubles to 0.0 and booleans to false.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.Timestamp;

public class DueTV3 {
    /**
     * An unset amount or delta reads as 0.0, the same as an explicit zero.
     */
    public double amount,delta;
    public boolean initialDue,updated,deleted;
    public String businessId,billNumber,mode,cashierName,cashierId,cashierEmail,receiptId,id;
    public Timestamp cAt,uAt;

    public double getAmount() {
        return amount;
    }

    public String getBillNumber() {
        return billNumber;
    }

    public String getBusinessId() {
        return businessId;
    }

    public String getCashierEmail() {
        return cashierEmail;
    }

    public String getCashierId() {
        return cashierId;
    }

    public String getCashierName() {
        return cashierName;
    }

    /**
     * Boolean getters use the get prefix rather than is, so bean-style mapping sees the names
     * deleted, initialDue and updated.
     */
    public boolean getDeleted() {
        return deleted;
    }

    public double getDelta() {
        return delta;
    }

    public String getId() {
        return id;
    }

    public boolean getInitialDue() {
        return initialDue;
    }

    public String getMode() {
        return mode;
    }

    public String getReceiptId() {
        return receiptId;
    }

    public boolean getUpdated() {
        return updated;
    }

    /**
     * Without PropertyName, the key for these accessors comes only from the names getcAt and
     * setcAt, unlike DueT where it is pinned to cAt.
     */
    public Timestamp getcAt() {
        return cAt;
    }

    public Timestamp getuAt() {
        return uAt;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setBillNumber(String billNumber) {
        this.billNumber = billNumber;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setCashierEmail(String cashierEmail) {
        this.cashierEmail = cashierEmail;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setDelta(double delta) {
        this.delta = delta;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInitialDue(boolean initialDue) {
        this.initialDue = initialDue;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setReceiptId(String receiptId) {
        this.receiptId = receiptId;
    }

    public void setUpdated(boolean updated) {
        this.updated = updated;
    }

    public void setcAt(Timestamp cAt) {
        this.cAt = cAt;
    }

    public void setuAt(Timestamp uAt) {
        this.uAt = uAt;
    }
}
