package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class ResourceLayouts {
    public static final int checkableItem = com.elnevia.cjbem.pos.R.layout.checkable_item;
    public static final int item_activity_timeline = com.elnevia.cjbem.pos.R.layout.item_activity_timeline;
    public static final int variantPriceItem = com.elnevia.cjbem.pos.R.layout.variant_price_item;

    private ResourceLayouts() {
    }
}
