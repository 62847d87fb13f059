/*
 * Holds a delivery amount and an order-total threshold as doubles mapped from Firestore; both are
 * 0.0 until set, and this class only stores them without comparing either one to a total.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class DeliveryCharge {

    public double amount;
    public double disableWhenTotalAbove;

    public double getAmount() {
        return amount;
    }

    public double getDisableWhenTotalAbove() {
        return disableWhenTotalAbove;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setDisableWhenTotalAbove(double disableWhenTotalAbove) {
        this.disableWhenTotalAbove = disableWhenTotalAbove;
    }
}
