package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class PurchaseLayouts {
    public static final int purchaseDetailsSheet = com.elnevia.cjbem.pos.R.layout.purchase_details_sheet;
    public static final int purchaseItem = com.elnevia.cjbem.pos.R.layout.purchase_row;
    public static final int purchaseItemsSheet = com.elnevia.cjbem.pos.R.layout.purchase_items_sheet;

    private PurchaseLayouts() {
    }
}
