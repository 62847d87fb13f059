package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class Colors {
    public static final int defaultText = com.elnevia.cjbem.pos.R.color.default_text;
    public static final int discountText = com.elnevia.cjbem.pos.R.color.discount_amount_text;
    public static final int hintText = com.elnevia.cjbem.pos.R.color.hint_text;
    public static final int itemBackground = com.elnevia.cjbem.pos.R.drawable.item_background;
    public static final int primaryText = com.elnevia.cjbem.pos.R.color.primary_text;
    public static final int title = com.elnevia.cjbem.pos.R.color.dialog_title;
    public static final int unitText = com.elnevia.cjbem.pos.R.color.unit_text;

    private Colors() {
    }
}
