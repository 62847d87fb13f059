/*
 * Holds one payment line of a sale: an id, a mode id, a description and two amounts. The three
 * strings start empty and their setters reject null.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;

public final class SalePayment {
    private String id;
    private double amount;
    /**
     * tenderedAmount is stored apart from amount. No code here relates the two or checks either
     * one's sign, so any pair of values is kept as given.
     */
    private double tenderedAmount;
    private String modeId;
    private String description;

    public SalePayment() {
        id = "";
        modeId = "";
        description = "";
    }

    public final double getAmount() {
        return amount;
    }

    public final void setAmount(double value) {
        amount = value;
    }

    public final String getDescription() {
        return description;
    }

    public final void setDescription(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        description = value;
    }

    public final String getId() {
        return id;
    }

    public final void setId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        id = value;
    }

    public final String getModeId() {
        return modeId;
    }

    public final void setModeId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        modeId = value;
    }

    public final double getTenderedAmount() {
        return tenderedAmount;
    }

    public final void setTenderedAmount(double value) {
        tenderedAmount = value;
    }
}
