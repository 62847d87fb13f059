package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class SummaryLayouts {
    public static final int item_summary = com.elnevia.cjbem.pos.R.layout.item_summary;
    public static final int receiptItem = com.elnevia.cjbem.pos.R.layout.receipt_item;

    private SummaryLayouts() {
    }
}
