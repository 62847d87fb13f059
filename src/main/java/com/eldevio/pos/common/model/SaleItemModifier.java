/*
 * Describes one modifier on a sale item: an id, name and price copied from a ModifiersList entry,
 * plus an amount that is set separately. Companion.from is the factory that builds an instance
 * from a ModifiersList. The string setters reject null, so id and name are never null.
 */
package com.eldevio.pos.common.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SaleItemModifier {
    /**
     * The single static Companion instance is built through the marker constructor with null,
     * which just delegates to the private one, and it exposes the factory as Companion.from.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * from never sets amount, so a modifier built there has amount 0 until the caller assigns it.
     */
    private double amount;
    private String id = "";
    private String name = "";
    private double price;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final double getPrice() {
        return this.price;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final void setAmount(double amount) {
        this.amount = amount;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Copies id, name and price from the list entry. If either id or name is null,
         * checkNotNullExpressionValue throws before anything is returned, so no half-filled
         * modifier escapes.
         */
        public final SaleItemModifier from(ModifiersList modifiersList) {
            Intrinsics.checkNotNullParameter(modifiersList, "modifiersList");
            SaleItemModifier saleItemModifier = new SaleItemModifier();
            String id = modifiersList.id;
            Intrinsics.checkNotNullExpressionValue(id, "modifiersList.id");
            saleItemModifier.setId(id);
            String name = modifiersList.name;
            Intrinsics.checkNotNullExpressionValue(name, "modifiersList.name");
            saleItemModifier.setName(name);
            saleItemModifier.setPrice(modifiersList.price);
            return saleItemModifier;
        }
    }
}
