package com.eldevio.pos.report.versiontwo.types.models;

import com.eldevio.pos.common.model.Sale;

import java.util.ArrayList;
import java.util.List;

/**
 * The sales of one period (an hour, a weekday or a month) in the sales report v2: the period's
 * number, the amount sold and the sales themselves.
 */
public class SalesEntry {
    private final int period;
    private double amount;
    private final List<Sale> items = new ArrayList<>();

    public SalesEntry(int period) {
        this.period = period;
    }

    public final int getPeriod() {
        return period;
    }

    public final double getAmount() {
        return amount;
    }

    public final List<Sale> getItems() {
        return items;
    }

    /** Adds the sale and its total amount. */
    public final void addSale(Sale sale) {
        items.add(sale);
        amount += sale.state.getTotalAmount();
    }
}
