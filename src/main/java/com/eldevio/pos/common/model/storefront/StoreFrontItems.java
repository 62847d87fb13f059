/*
 * Pairs an Items record with a FirestoreVariant holding its price per unit, through public fields
 * and get/set pairs.
 */
package com.eldevio.pos.common.model.storefront;

import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;

public class StoreFrontItems {

    public Items items;
    public FirestoreVariant pricePerUnit;

    /**
     * Lets mapping code create an empty instance and fill it afterwards; both fields stay null
     * until set.
     */
    public StoreFrontItems() {
    }

    public StoreFrontItems(Items items, FirestoreVariant pricePerUnit) {
        this.items = items;
        this.pricePerUnit = pricePerUnit;
    }

    public Items getItems() {
        return items;
    }

    public FirestoreVariant getPricePerUnit() {
        return pricePerUnit;
    }

    public void setItems(Items items) {
        this.items = items;
    }

    public void setPricePerUnit(FirestoreVariant pricePerUnit) {
        this.pricePerUnit = pricePerUnit;
    }
}
