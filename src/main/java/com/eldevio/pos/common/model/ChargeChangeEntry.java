/*
 * Holds one charge's id, name, amount and chargeId as a plain mutable value. The three strings
 * start empty and their setters reject null through Kotlin's Intrinsics check, so those getters
 * never return null.
 */
package com.eldevio.pos.common.model;

import kotlin.jvm.internal.Intrinsics;

public final class ChargeChangeEntry {
    private String id = "";
    private String name = "";
    /**
     * Starts at 0.0; setAmount stores any double, including negative values, with no range check.
     */
    private double amount;
    private String chargeId = "";

    public final double getAmount() {
        return this.amount;
    }

    public final String getChargeId() {
        return this.chargeId;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final void setChargeId(String chargeId) {
        // String setters pass the value to Intrinsics.checkNotNullParameter before storing it.
        Intrinsics.checkNotNullParameter(chargeId, "<set-?>");
        this.chargeId = chargeId;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }
}
