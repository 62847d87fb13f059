package com.synevik.library;

import com.eldevio.pos.common.model.Items;

/**
 * Told when a quick-add (instant) item is made (Common.callQuickAddInstant): the item, whether to
 * save it to the catalogue, and the quantity to add to the sale.
 */
public interface ff3 {
    void a(Items items, boolean saveItem, int quantity);
}
