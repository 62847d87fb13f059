package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class PurchaseViewIds {
    public static final int item_image = com.elnevia.cjbem.pos.R.id.item_image;
    public static final int item_layout = com.elnevia.cjbem.pos.R.id.item_layout;
    public static final int name = com.elnevia.cjbem.pos.R.id.name;
    public static final int note = com.elnevia.cjbem.pos.R.id.note;
    public static final int price = com.elnevia.cjbem.pos.R.id.price;
    public static final int purchase_quantity = com.elnevia.cjbem.pos.R.id.purchase_quantity;
    public static final int shape_image = com.elnevia.cjbem.pos.R.id.shape_image;
    public static final int stock = com.elnevia.cjbem.pos.R.id.stock;
    public static final int variant_list = com.elnevia.cjbem.pos.R.id.variant_list;

    private PurchaseViewIds() {
    }
}
