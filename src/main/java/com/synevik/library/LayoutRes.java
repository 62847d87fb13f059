package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class LayoutRes {
    public static final int checkableTextItem = com.elnevia.cjbem.pos.R.layout.checkable_text_item;
    public static final int item_variant_image = com.elnevia.cjbem.pos.R.layout.item_variant_image;
    public static final int salesBase = com.elnevia.cjbem.pos.R.layout.sales_base;
    public static final int x = com.elnevia.cjbem.pos.R.layout.x;

    private LayoutRes() {
    }
}
