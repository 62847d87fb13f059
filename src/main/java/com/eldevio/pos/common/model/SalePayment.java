/*
 * Stores one payment on a sale: an id, a modeId, a description, the amount and the tenderedAmount.
 * The strings default to empty and their setters reject null, so none of them is ever null.
 */
package com.eldevio.pos.common.model;

import kotlin.jvm.internal.Intrinsics;

public final class SalePayment {
    /**
     * amount and tenderedAmount are independent doubles that start at 0. Nothing here checks that
     * one covers the other or derives any difference from them.
     */
    private double amount;
    private String id = "";
    private String modeId = "";
    private String description = "";
    private double tenderedAmount;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final String getModeId() {
        return this.modeId;
    }

    public final void setModeId(String modeId) {
        Intrinsics.checkNotNullParameter(modeId, "<set-?>");
        this.modeId = modeId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        Intrinsics.checkNotNullParameter(description, "<set-?>");
        this.description = description;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final double getTenderedAmount() {
        return this.tenderedAmount;
    }

    public final void setTenderedAmount(double tenderedAmount) {
        this.tenderedAmount = tenderedAmount;
    }
}
