package com.synevik.library;

public final class DrawableIds {

    public static final int DEFAULT_ICON;

    private DrawableIds() {
    }

    static {
        DEFAULT_ICON = 2131165307;
    }

    // Members that callers name; each points at the R entry named for what it is.
    public static final int addIcon = com.elnevia.cjbem.pos.R.drawable.add_icon;
    public static final int cardIcon = com.elnevia.cjbem.pos.R.drawable.card_icon;
    public static final int cashIcon = com.elnevia.cjbem.pos.R.drawable.cash_icon;
    public static final int creditIcon = com.elnevia.cjbem.pos.R.drawable.credit_icon;
    public static final int googlePayIcon = com.elnevia.cjbem.pos.R.drawable.google_pay_icon;
    public static final int upiIcon = com.elnevia.cjbem.pos.R.drawable.upi_icon;
    // End of the members that callers name.
}
