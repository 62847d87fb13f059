/*
 * Records one discount line as an amount, an id, a name and a percentage flag. id and name start
 * empty and have setters that reject null, while amount starts at 0.0 and the flag starts at
 * false.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;

public final class DiscountChangeEntry {
    private double amount;
    private String id = "";
    private boolean isPercentage;
    private String name = "";

    public final double getAmount() {
        return this.amount;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    /**
     * With isPercentage and setPercentage as the accessor pair, bean-style mapping names this
     * property percentage, not isPercentage.
     */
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
