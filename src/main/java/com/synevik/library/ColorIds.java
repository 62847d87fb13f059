/*
 * Static int constants that alias the app's color resource ids, so callers refer to them through
 * this class. Most field names echo the resource name, but several point at a resource with a
 * different name.
 */
package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class ColorIds {
    public static final int a = com.elnevia.cjbem.pos.R.color.a;
    /**
     * accent refers to the colorAccent resource, and action to expense_amount_action.
     */
    public static final int accent = com.elnevia.cjbem.pos.R.color.colorAccent;
    public static final int action = com.elnevia.cjbem.pos.R.color.expense_amount_action;
    public static final int button = com.elnevia.cjbem.pos.R.color.button;
    public static final int c = com.elnevia.cjbem.pos.R.color.c;
    /**
     * defaultText is the text_dark resource.
     */
    public static final int defaultText = com.elnevia.cjbem.pos.R.color.text_dark;
    public static final int h = com.elnevia.cjbem.pos.R.color.h;
    public static final int hintText = com.elnevia.cjbem.pos.R.color.hint_text;
    public static final int icon_tint = com.elnevia.cjbem.pos.R.color.icon_tint;
    /**
     * income, negativeAmount and positiveAmount point at the expense_amount_ resources, like
     * action does.
     */
    public static final int income = com.elnevia.cjbem.pos.R.color.expense_amount_income;
    public static final int negativeAmount = com.elnevia.cjbem.pos.R.color.expense_amount_negative;
    public static final int outOfstockItem = com.elnevia.cjbem.pos.R.color.out_ofstock_item;
    public static final int positiveAmount = com.elnevia.cjbem.pos.R.color.expense_amount_positive;
    public static final int secondaryText = com.elnevia.cjbem.pos.R.color.secondary_text;
    public static final int selectedForeground = com.elnevia.cjbem.pos.R.color.selected_foreground;
    public static final int selectedHint = com.elnevia.cjbem.pos.R.color.selected_hint;
    public static final int selectedSecondary = com.elnevia.cjbem.pos.R.color.selected_secondary;
    public static final int stockText = com.elnevia.cjbem.pos.R.color.stock_text;

    /**
     * Private constructor, since the class holds only constants.
     */
    private ColorIds() {
    }
}
