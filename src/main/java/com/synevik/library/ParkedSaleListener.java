package com.synevik.library;

import com.eldevio.pos.common.model.Sale;

/** A saved (parked) sale opened from the cart's list (ParkedSalesAdapter). */
public interface ParkedSaleListener {
    void onParkedSaleSelected(Sale parkedSale);

    default void onOpen(Sale parkedSale) {
        onParkedSaleSelected(parkedSale);
    }
}
