/*
 * Records one charge line as an amount plus id, chargeId and name strings, the kind of entry
 * InvoiceMemo keeps in its chargeChangeEntries list. The strings start empty and their setters
 * reject null, while amount starts at 0.0 and takes any double, negative included.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;

public final class ChargeChangeEntry {
    private double amount;
    private String id = "";
    private String chargeId = "";
    private String name = "";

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
