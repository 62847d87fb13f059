/*
 * Holds R.id view ids as public static int constants: bill, customer, date, item count, total,
 * status and payment mode views, lists and an expand icon.
 */
package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class SummaryIds {
    public static final int billText = com.elnevia.cjbem.pos.R.id.bill_text;
    public static final int customerText = com.elnevia.cjbem.pos.R.id.customer_text;
    public static final int dateText = com.elnevia.cjbem.pos.R.id.date_text;
    public static final int expandIcon = com.elnevia.cjbem.pos.R.id.expand_icon;
    public static final int itemCountText = com.elnevia.cjbem.pos.R.id.item_count_text;
    public static final int itemsList = com.elnevia.cjbem.pos.R.id.items_list;
    /**
     * Layout-named ids such as linearLayout3, relativeLayout2, relativeLayout9, relativeLayout12
     * and view14 keep the numbers of their R entries, and the field names carry no meaning beyond
     * that match.
     */
    public static final int linearLayout3 = com.elnevia.cjbem.pos.R.id.linear_layout3;
    public static final int modeIcon = com.elnevia.cjbem.pos.R.id.mode_icon;
    /**
     * recyclerView8 and itemsList read separate entries, so they refer to different views.
     */
    public static final int recyclerView8 = com.elnevia.cjbem.pos.R.id.recycler_view8;
    public static final int relativeLayout12 = com.elnevia.cjbem.pos.R.id.relative_layout12;
    public static final int relativeLayout2 = com.elnevia.cjbem.pos.R.id.relative_layout2;
    public static final int relativeLayout9 = com.elnevia.cjbem.pos.R.id.relative_layout9;
    public static final int statusText = com.elnevia.cjbem.pos.R.id.status_text;
    /**
     * These two keep snake_case to match their entries, unlike the camelCase fields around them.
     */
    public static final int summary_amount = com.elnevia.cjbem.pos.R.id.summary_amount;
    public static final int summary_label = com.elnevia.cjbem.pos.R.id.summary_label;
    /**
     * Only text views 1, 4, 5, 6, 7, 10, 11 and 13 have fields, and each reads the text_view entry
     * with the same number.
     */
    public static final int textView1 = com.elnevia.cjbem.pos.R.id.text_view1;
    public static final int textView10 = com.elnevia.cjbem.pos.R.id.text_view10;
    public static final int textView11 = com.elnevia.cjbem.pos.R.id.text_view11;
    public static final int textView13 = com.elnevia.cjbem.pos.R.id.text_view13;
    public static final int textView4 = com.elnevia.cjbem.pos.R.id.text_view4;
    public static final int textView5 = com.elnevia.cjbem.pos.R.id.text_view5;
    public static final int textView6 = com.elnevia.cjbem.pos.R.id.text_view6;
    public static final int textView7 = com.elnevia.cjbem.pos.R.id.text_view7;
    public static final int totalText = com.elnevia.cjbem.pos.R.id.total_text;
    public static final int view14 = com.elnevia.cjbem.pos.R.id.view14;

    private SummaryIds() {
    }
}
