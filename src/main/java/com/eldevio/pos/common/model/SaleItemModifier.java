package com.eldevio.pos.common.model;

import com.synevik.library.be1;
import com.synevik.library.ih3;

public final class SaleItemModifier {
    public static final Companion Companion = new Companion(null);
    private double amount;
    /**
     * id and name start as "" rather than null, and price and amount start at 0.0.
     */
    private String id = "";
    private String name = "";
    private double price;

    public final String getId() {
        return this.id;
    }

    public final void setId(String id) {
        ih3.h(id, "<set-?>");
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        ih3.h(name, "<set-?>");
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

        public Companion(be1 marker) {
            this();
        }

        /**
         * Copies only id, name and price from the ModifiersList. amount is never copied and stays
         * 0.0, so a caller that needs it must set it after this returns.
         */
        public final SaleItemModifier from(ModifiersList modifiersList) {
            ih3.h(modifiersList, "modifiersList");
            SaleItemModifier saleItemModifier = new SaleItemModifier();
            String id = modifiersList.id;
            ih3.g(id, "modifiersList.id");
            saleItemModifier.setId(id);
            String name = modifiersList.name;
            ih3.g(name, "modifiersList.name");
            saleItemModifier.setName(name);
            saleItemModifier.setPrice(modifiersList.price);
            return saleItemModifier;
        }
    }
}
