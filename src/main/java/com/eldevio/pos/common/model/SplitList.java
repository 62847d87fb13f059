package com.eldevio.pos.common.model;

import java.util.UUID;

/**
 * One part of a split payment: the payment mode and the amount paid with it. Each part gets its
 * own id, so two parts with the same mode and amount can be told apart and removed one by one.
 */
public class SplitList {

    public String id = UUID.randomUUID().toString();
    public String mode;
    public double price;

    public SplitList(String mode, double price) {
        this.mode = mode;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
