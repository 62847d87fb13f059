/*
 * Mutable record of one tax-related entry: an id, a name, an amount and a type, read and written
 * through plain accessors with no logic linking them. Each string starts non-null and its setter
 * rejects null, so its getter never returns null.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;

public final class TaxChangeEntry {

    private String id = "";

    private String name = "";

    private double amount;

    /**
     * Reads "tax" until setTaxType replaces it.
     */
    private String taxType = "tax";

    public final double getAmount() {
        return amount;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final String getTaxType() {
        return taxType;
    }

    public final void setAmount(double value) {
        this.amount = value;
    }

    public final void setId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.id = value;
    }

    public final void setName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.name = value;
    }

    public final void setTaxType(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.taxType = value;
    }
}
