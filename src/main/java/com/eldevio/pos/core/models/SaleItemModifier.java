/*
 * Holds a sale item modifier's id, name, price and amount, with no rule tying price to amount. The
 * strings start empty and their setters reject null, while the two doubles start at 0.0 and take
 * any value.
 */
package com.eldevio.pos.core.models;

import kotlin.jvm.internal.Intrinsics;

public final class SaleItemModifier {
    private String id;
    private double price;
    private String name;
    private double amount;

    public SaleItemModifier() {
        id = "";
        name = "";
    }

    public final double getAmount() {
        return amount;
    }

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }

    public final double getPrice() {
        return price;
    }

    public final void setAmount(double value) {
        amount = value;
    }

    public final void setId(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        id = value;
    }

    public final void setName(String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        name = value;
    }

    public final void setPrice(double value) {
        price = value;
    }
}
