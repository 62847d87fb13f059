package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class PurchaseStrings {
    public static final int selfPurchase = com.elnevia.cjbem.pos.R.string.self_purchase;

    private PurchaseStrings() {
    }
}
