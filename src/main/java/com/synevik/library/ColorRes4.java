package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class ColorRes4 {
    public static final int accent = com.elnevia.cjbem.pos.R.color.accent;
    public static final int dialogTitle = com.elnevia.cjbem.pos.R.color.dialog_title;
    public static final int inStock = com.elnevia.cjbem.pos.R.color.in_stock;
    public static final int outOfStock = com.elnevia.cjbem.pos.R.color.out_of_stock;
    public static final int selectedText = com.elnevia.cjbem.pos.R.color.selected_text;
    public static final int stock_available = com.elnevia.cjbem.pos.R.color.stock_available;
    public static final int stock_normal = com.elnevia.cjbem.pos.R.color.stock_normal;
    public static final int stock_unavailable = com.elnevia.cjbem.pos.R.color.stock_unavailable;
    public static final int stock_warning = com.elnevia.cjbem.pos.R.color.stock_warning;
    public static final int tabBackground = com.elnevia.cjbem.pos.R.color.tab_background;

    private ColorRes4() {
    }
}
