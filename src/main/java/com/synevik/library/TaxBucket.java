package com.synevik.library;

import com.eldevio.pos.common.model.Sale;

/** The tax collected in one period, as the tax page groups the sales; the tax fragment lists it as a {@link yo7}. */
public final class TaxBucket extends yo7 {
    public TaxBucket(int key) {
        super(key);
    }

    public final int getKey() {
        return b();
    }

    /** Adds the sale and its tax. */
    public final void add(Sale sale) {
        e(sale, sale.state.getTotalTaxAmount());
    }
}
