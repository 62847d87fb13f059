/*
 * Gathers one store's sales and adds each sale's profit to a running double total as the sale is
 * added.
 */
package com.synevik.library;

import com.eldevio.pos.common.model.Sale;

import java.util.ArrayList;
import java.util.List;

public final class SalesSummary {

    public final List<Sale> sales;

    public final int storeId;

    /**
     * Changes only in addSale; sales added straight to the list returned by getSales leave it
     * unchanged.
     */
    public double totalProfit;

    public SalesSummary(int storeId) {
        this.storeId = storeId;
        this.sales = new ArrayList<>();
    }

    public final void addSale(Sale sale) {
        ParameterChecks.checkNotNullParameter(sale, "sale");
        sales.add(sale);
        totalProfit += sale.state.getProfit();
    }

    public final int getStoreId() {
        return storeId;
    }

    public final List<Sale> getSales() {
        return sales;
    }

    public final double getTotalProfit() {
        return totalProfit;
    }
}
