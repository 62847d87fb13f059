package com.synevik.library;

import com.eldevio.pos.common.model.Sale;

import java.util.ArrayList;
import java.util.List;

/**
 * One period of a report v2 list (the discount page's: the discount given): b()
 * the period's number, c() its sales, d() the amount they add up to.
 */
public final class pk1 {
    private final int period;
    private final List<Sale> sales = new ArrayList<>();
    private double amount;

    public pk1(int period) {
        this.period = period;
    }

    public final int b() {
        return period;
    }

    public final List<Sale> c() {
        return sales;
    }

    public final double d() {
        return amount;
    }

    /** Adds a sale and the amount it counts for. */
    public final void e(Sale sale, double value) {
        sales.add(sale);
        amount += value;
    }
}
