package com.eldevio.pos.core.models;

import com.synevik.library.ih3;

/**
 * A modifier on a sale item. price and amount are separate doubles, both 0.0 until set. id and
 * name start empty.
 */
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
        ih3.h(value, "<set-?>");
        id = value;
    }

    public final void setName(String value) {
        ih3.h(value, "<set-?>");
        name = value;
    }

    public final void setPrice(double value) {
        price = value;
    }
}
