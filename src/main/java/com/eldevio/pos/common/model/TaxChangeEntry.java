/*
 * Holds one tax change line (an id, a name, a tax type and an amount) with plain getters and
 * setters and no derived values.
 */
package com.eldevio.pos.common.model;

import kotlin.jvm.internal.Intrinsics;

public final class TaxChangeEntry {
    /**
     * The String fields start as empty strings or as tax, and their setters reject null, so getId,
     * getName and getTaxType never return null. amount starts at 0.0.
     */
    private String id = "";
    private String name = "";
    private String taxType = "tax";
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

    public final String getTaxType() {
        return this.taxType;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public final void setId(String id) {
        // Every String setter passes its argument to Intrinsics.checkNotNullParameter before assigning. setAmount has no such
        // step.
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setTaxType(String taxType) {
        Intrinsics.checkNotNullParameter(taxType, "<set-?>");
        this.taxType = taxType;
    }
}
