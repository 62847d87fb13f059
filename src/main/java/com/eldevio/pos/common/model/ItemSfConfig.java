/*
 * Holds one special price; Items.getPrice_unit copies it to a variant only when it is above zero.
 */
package com.eldevio.pos.common.model;

import com.google.firebase.firestore.IgnoreExtraProperties;

import java.io.Serializable;

@IgnoreExtraProperties
public class ItemSfConfig implements Serializable {

    public double specialPrice;

    public double getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(double specialPrice) {
        this.specialPrice = specialPrice;
    }

}
