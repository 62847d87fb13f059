/*
 * Holds one modifier on a receipt line as an id, a name and a price; the two strings start empty
 * and their setters throw on null, while the price defaults to 0.0 and accepts any double.
 */
package com.eldevio.pos.common.model;

import kotlin.jvm.internal.Intrinsics;

public final class ReceiptItemModifier {
    private String id = "";

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final double getPrice() {
        return this.price;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    private String name = "";
    private double price;
}
