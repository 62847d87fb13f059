package com.synevik.library;

import com.eldevio.pos.common.model.Sale;

import java.util.List;

/**
 * Receives the sales that SampleSaleProvider.fetchSalesBetween found in the asked range. The
 * report pages implement onSalesLoaded; the overview page implements the short name onSales, to
 * which onSalesLoaded hands on.
 */
public interface SalesListener {

    default void onSalesLoaded(List<Sale> sales) {
        onSales(sales);
    }

    default void onSales(List<Sale> sales) {
    }
}
