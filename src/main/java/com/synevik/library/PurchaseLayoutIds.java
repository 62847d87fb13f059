package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class PurchaseLayoutIds {
    public static final int purchase_item = com.elnevia.cjbem.pos.R.layout.purchase_item;

    private PurchaseLayoutIds() {
    }
}
