/*
 * Plain holder that pairs an Items with a selected FirestoreVariant, a cost price, a boolean type
 * flag and the fields f and s, each with a getter and setter.
 */
package com.eldevio.pos.common.model;

public class PrePurchase {

    /**
     * Numeric fields default to 0 and object references to null.
     */
    public double cost_price ;
    public double f;
    public Items items;
    public int s;
    public FirestoreVariant selected ;
    public boolean type ;


    public double getCost_price() {
        return cost_price;
    }

    public double getF() {
        return f;
    }

    public Items getItems() {
        return items;
    }

    public int getS() {
        return s;
    }

    public FirestoreVariant getSelected() {
        return selected;
    }

    /**
     * The boolean getter uses the is prefix, so bean mapping names the property type.
     */
    public boolean isType() {
        return type;
    }

    public void setCost_price(double cost_price) {
        this.cost_price = cost_price;
    }

    public void setF(double f) {
        this.f = f;
    }

    public void setItems(Items items) {
        this.items = items;
    }

    public void setS(int s) {
        this.s = s;
    }

    public void setSelected(FirestoreVariant selected) {
        this.selected = selected;
    }

    public void setType(boolean type) {
        this.type = type;
    }
}
