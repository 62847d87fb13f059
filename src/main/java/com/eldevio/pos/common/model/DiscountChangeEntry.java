/*
 * Holds one discount's id, name, amount and an isPercentage flag as a mutable value. id and name
 * start empty and their setters reject null through Kotlin's Intrinsics check; amount starts at
 * 0.0 and isPercentage at false, and setAmount stores any double unchecked.
 */
package com.eldevio.pos.common.model;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountChangeEntry {
    private String id = "";
    private String name = "";
    private boolean isPercentage;
    private double amount;

    public final double getAmount() {
        return this.amount;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isPercentage() {
        return this.isPercentage;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setPercentage(boolean isPercentage) {
        this.isPercentage = isPercentage;
    }
}
