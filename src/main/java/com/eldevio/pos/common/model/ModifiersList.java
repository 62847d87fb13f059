package com.eldevio.pos.common.model;

/**
 * One option row of a modifier: its id, its name and the price it adds.
 */
public class ModifiersList {

    public String id, name;
    public double price;

    public ModifiersList() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
