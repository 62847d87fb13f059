package com.synevik.library;

import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;

/**
 * One row of the remaining stocks report v2 (its readable form is {@link StockRow}): a() the
 * item, b() the stock left, c() the variant.
 */
public class m76 {
    private final Items item;
    private final FirestoreVariant variant;
    private final double quantity;

    public m76(Items item, FirestoreVariant variant, double quantity) {
        this.item = item;
        this.variant = variant;
        this.quantity = quantity;
    }

    public final Items a() {
        return item;
    }

    public final double b() {
        return quantity;
    }

    public final FirestoreVariant c() {
        return variant;
    }
}
