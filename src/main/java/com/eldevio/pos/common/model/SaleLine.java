package com.eldevio.pos.common.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One sold line of a report: the variant that was sold and the bills it was sold on.
 */
public class SaleLine {

    public ItemVariant itemVariant;
    public List<Bill> a1 = new ArrayList<>();

    public SaleLine() {
    }

    public ItemVariant getItemVariant() {
        return itemVariant;
    }

    public void setItemVariant(ItemVariant itemVariant) {
        this.itemVariant = itemVariant;
    }

    public List<Bill> getA1() {
        return a1;
    }

    public void setA1(List<Bill> a1) {
        this.a1 = a1;
    }
}
