package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class AppLayouts {
    public static final int itemSale = com.elnevia.cjbem.pos.R.layout.item_sale;
    public static final int layoutList = com.elnevia.cjbem.pos.R.layout.layout_list;

    private AppLayouts() {
    }
}
