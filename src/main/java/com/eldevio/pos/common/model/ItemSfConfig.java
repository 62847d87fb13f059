package com.eldevio.pos.common.model;

import com.synevik.library.l43;

import java.io.Serializable;

@l43
public class ItemSfConfig implements Serializable {

    /**
     * Items.getPrice_unit copies this only when it is above zero.
     */
    public double specialPrice;

    public double getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(double specialPrice) {
        this.specialPrice = specialPrice;
    }

}
