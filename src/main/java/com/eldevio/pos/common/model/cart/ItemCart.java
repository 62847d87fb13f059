/*
 * Holds cart lines in a HashMap keyed by string, each value a VariantCart; the map can be read,
 * replaced or changed directly.
 */
package com.eldevio.pos.common.model.cart;

import java.util.HashMap;
import java.util.Map;

public class ItemCart {

    public Map<String, VariantCart> itemCartMap = new HashMap<>();

    public Map<String, VariantCart> getItemCartMap() {
        return itemCartMap;
    }

    public void setItemCartMap(Map<String, VariantCart> itemCartMap) {
        this.itemCartMap = itemCartMap;
    }
}
