package com.synevik.library;

import com.eldevio.pos.common.model.SaleItem;

/** One line of a memo's item list (InvoiceItemAdapter): a sale item and whether it was removed. */
public final class InvoiceEntry {
    private SaleItem item;
    private boolean removed;

    public SaleItem getItem() {
        return item;
    }

    public void setItem(SaleItem item) {
        this.item = item;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void setRemoved(boolean removed) {
        this.removed = removed;
    }
}
