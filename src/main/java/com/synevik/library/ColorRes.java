package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class ColorRes {
    public static final int discountAmountText = com.elnevia.cjbem.pos.R.color.discount_amount_text;
    public static final int hc_default_color = com.elnevia.cjbem.pos.R.color.hc_default_color;
    public static final int hc_status_indicator_color = com.elnevia.cjbem.pos.R.color.hc_status_indicator_color;
    public static final int item_background = com.elnevia.cjbem.pos.R.color.item_background;
    public static final int mainColor = com.elnevia.cjbem.pos.R.color.main_color;
    public static final int neutral = com.elnevia.cjbem.pos.R.color.neutral;
    public static final int previewBackground = com.elnevia.cjbem.pos.R.color.preview_background;
    public static final int selected_item_background = com.elnevia.cjbem.pos.R.color.selected_item_background;

    private ColorRes() {
    }
}
