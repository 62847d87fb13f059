package com.synevik.library;

import com.eldevio.pos.report.versiontwo.types.models.SalesEntry;

/** The sales of one period, as the sales page groups them; the sales fragment lists it as a {@link SalesEntry}. */
public final class SaleGroup extends SalesEntry {
    public SaleGroup(int index) {
        super(index);
    }

    public final int getIndex() {
        return getPeriod();
    }
}
