/*
 * Wraps a storefront Order in its surrounding record: ids, status and payment fields, delivery
 * mode, bill, a total amount and three Timestamps. Every field is public and also has a get/set
 * pair, and Firestore ignores unknown keys when reading.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;
import com.google.firebase.Timestamp;

@IgnoreExtraProperties
public class SfOrder {
    /**
     * The timestamp accessors keep a lowercase letter straight after get and set, as in getaAt.
     * This keeps the property name Firestore derives from them equal to the field name.
     */
    public Timestamp aAt;
    public String bill;
    public Timestamp cAt;
    public String deliveryMode;
    public String id;
    /**
     * Has no get/set pair, so Firestore maps it only through the public field.
     */
    public boolean isExpand;
    public String mode;
    /**
     * Stored as a nested map. When written, the Order's computed getters add grandDiscount,
     * grandTax, grandTotal, profit and subTotal keys to that map.
     */
    public Order order;
    public String paymentProviderId;
    public String paymentProviderName;
    public String paymentProviderType;
    public String paymentStatus;
    public String sfId;
    public String status;
    /**
     * Set separately: nothing here ties it to the nested order's grand total, and it reads 0.0
     * until set.
     */
    public double totalAmount;
    public Timestamp uAt;

    public String getBill() {
        return this.bill;
    }

    public String getDeliveryMode() {
        return this.deliveryMode;
    }

    public String getId() {
        return this.id;
    }

    public String getMode() {
        return this.mode;
    }

    public Order getOrder() {
        return this.order;
    }

    public String getPaymentProviderId() {
        return this.paymentProviderId;
    }

    public String getPaymentProviderName() {
        return this.paymentProviderName;
    }

    public String getPaymentProviderType() {
        return this.paymentProviderType;
    }

    public String getPaymentStatus() {
        return this.paymentStatus;
    }

    public String getSfId() {
        return this.sfId;
    }

    public String getStatus() {
        return this.status;
    }

    public double getTotalAmount() {
        return this.totalAmount;
    }

    public Timestamp getaAt() {
        return this.aAt;
    }

    public Timestamp getcAt() {
        return this.cAt;
    }

    public Timestamp getuAt() {
        return this.uAt;
    }

    public void setBill(String bill) {
        this.bill = bill;
    }

    public void setDeliveryMode(String deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setPaymentProviderId(String paymentProviderId) {
        this.paymentProviderId = paymentProviderId;
    }

    public void setPaymentProviderName(String paymentProviderName) {
        this.paymentProviderName = paymentProviderName;
    }

    public void setPaymentProviderType(String paymentProviderType) {
        this.paymentProviderType = paymentProviderType;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setSfId(String sfId) {
        this.sfId = sfId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setaAt(Timestamp aAt) {
        this.aAt = aAt;
    }

    public void setcAt(Timestamp cAt) {
        this.cAt = cAt;
    }

    public void setuAt(Timestamp uAt) {
        this.uAt = uAt;
    }
}
