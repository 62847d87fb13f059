package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class StockStrings {
    public static final int expiryLabel = com.elnevia.cjbem.pos.R.string.expiry_label;
    public static final int flaggedItemSuffix = com.elnevia.cjbem.pos.R.string.flagged_item_suffix;
    public static final int itemNotFound = com.elnevia.cjbem.pos.R.string.item_not_found;
    public static final int stockRemainingLabel = com.elnevia.cjbem.pos.R.string.stock_remaining_label;
    public static final int unlistedItemSuffix = com.elnevia.cjbem.pos.R.string.unlisted_item_suffix;

    private StockStrings() {
    }
}
