package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class ItemLayouts {
    public static final int STATUS_BUTTON = com.elnevia.cjbem.pos.R.layout.status_button;
    public static final int dialog_order_actions = com.elnevia.cjbem.pos.R.layout.dialog_order_actions;
    public static final int discountItem = com.elnevia.cjbem.pos.R.layout.discount_item;
    public static final int invoice_item = com.elnevia.cjbem.pos.R.layout.invoice_item;
    public static final int item_store_order = com.elnevia.cjbem.pos.R.layout.item_store_order;
    public static final int receipt_item = com.elnevia.cjbem.pos.R.layout.receipt_item;
    public static final int sheet_payment_modes = com.elnevia.cjbem.pos.R.layout.sheet_payment_modes;

    private ItemLayouts() {
    }
}
