package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class PurchaseColorIds {
    public static final int in_stock = com.elnevia.cjbem.pos.R.color.purchase_in_stock;
    public static final int low_stock = com.elnevia.cjbem.pos.R.color.purchase_low_stock;

    private PurchaseColorIds() {
    }
}
