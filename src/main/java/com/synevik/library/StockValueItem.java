package com.synevik.library;

import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;

/**
 * A variant and the value of its stock, as the overview page ranks them; the report fragments
 * list it as a remaining stocks row ({@link m76}).
 */
public final class StockValueItem extends m76 {
    public StockValueItem(Items item, FirestoreVariant variant, double stockValue) {
        super(item, variant, stockValue);
    }

    public final Items getItem() {
        return a();
    }

    public final FirestoreVariant getVariant() {
        return c();
    }

    public final Double getStockValue() {
        return b();
    }
}
