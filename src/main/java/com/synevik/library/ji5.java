package com.synevik.library;

import com.eldevio.pos.common.model.Sale;

import java.util.List;

/**
 * One period of the profit report v2 ({@link SalesSummary}) under the short names its list calls:
 * b() the period's number, c() its sales, d() the profit they made.
 */
public final class ji5 {
    private final SalesSummary summary;

    public ji5(SalesSummary summary) {
        this.summary = summary;
    }

    public final int b() {
        return summary.getStoreId();
    }

    public final List<Sale> c() {
        return summary.getSales();
    }

    public final double d() {
        return summary.getTotalProfit();
    }
}
