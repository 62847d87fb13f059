package com.eldevio.pos.core.models;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

public final class StockSaleReportEntry {
    private List<ItemSaleEntry> items;
    private Date date;

    /**
     * date defaults to the moment of construction. items starts as whatever CollectionsKt.emptyList() returns, and
     * both setters pass their value through Intrinsics.checkNotNullParameter.
     */
    public StockSaleReportEntry() {
        items = CollectionsKt.emptyList();
        date = new Date();
    }

    public final List<ItemSaleEntry> getItems() {
        return items;
    }

    public final void setItems(List<ItemSaleEntry> value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        items = value;
    }

    public final Date getDate() {
        return date;
    }

    public final void setDate(Date value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        date = value;
    }
}
