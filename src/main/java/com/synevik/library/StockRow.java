package com.synevik.library;

import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;

/**
 * A variant with stock left, as the remaining stocks page lists it; the report fragment reads it
 * as {@link m76}.
 */
public final class StockRow extends m76 {
    public StockRow(Items item, FirestoreVariant variant, double quantity) {
        super(item, variant, quantity);
    }

    public final Items getItem() {
        return a();
    }

    public final FirestoreVariant getVariant() {
        return c();
    }

    public final double getQuantity() {
        return b();
    }
}
