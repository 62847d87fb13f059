/*
 * Builds StockTransactionHelper through the wk5 interface: each get() takes a gi5 from the wrapped
 * provider and passes it to newInstance, so every call yields a new helper.
 */
package com.eldevio.pos.core.helpers;

import com.synevik.library.gi5;
import com.synevik.library.wk5;

public final class StockTransactionHelper_Factory implements wk5<StockTransactionHelper> {
    private final wk5<gi5> productRepoProvider;

    public StockTransactionHelper_Factory(wk5<gi5> productRepoProvider) {
        this.productRepoProvider = productRepoProvider;
    }

    @Override
    public StockTransactionHelper get() {
        return newInstance(this.productRepoProvider.get());
    }

    /**
     * Same as calling the constructor; create only wraps it.
     */
    public static StockTransactionHelper_Factory create(wk5<gi5> productRepoProvider) {
        return new StockTransactionHelper_Factory(productRepoProvider);
    }

    public static StockTransactionHelper newInstance(gi5 productRepository) {
        return new StockTransactionHelper(productRepository);
    }
}
