/*
 * One coded line of an order's totals: an amount, plus a percentage flag and its percentage
 * figure.
 */
package com.eldevio.pos.common.model.storefront;

import com.google.firebase.firestore.IgnoreExtraProperties;

@IgnoreExtraProperties
public class TotalDetails {
    public double amount;
    /**
     * Order's getters match on this code: "discount" or "tax" as a substring of the lower-cased
     * code, and "grand_total" or "subtotal" as the whole code ignoring case.
     */
    public String code;
    public boolean isPercentage;
    public double percentAmount;

    public double getAmount() {
        return this.amount;
    }

    public String getCode() {
        return this.code;
    }

    public boolean getIsPercentage() {
        return this.isPercentage;
    }

    public double getPercentAmount() {
        return this.percentAmount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPercentAmount(double percentAmount) {
        this.percentAmount = percentAmount;
    }

    /**
     * Writes isPercentage even though the setter's name is shorter than the field's.
     */
    public void setPercentage(boolean isPercentage) {
        this.isPercentage = isPercentage;
    }
}
