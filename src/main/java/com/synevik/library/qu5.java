package com.synevik.library;

/**
 * The receipt module's layouts under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class qu5 {
    public static final int a = com.elnevia.cjbem.pos.R.layout.activity_receipt;
    public static final int b = com.elnevia.cjbem.pos.R.layout.activity_recipe_manager;
    public static final int c = com.elnevia.cjbem.pos.R.layout.dialog_receipt_activity_c;
    public static final int d = com.elnevia.cjbem.pos.R.layout.dialog_order_adapter_d;
    public static final int e = com.elnevia.cjbem.pos.R.layout.dialog_receipt_activity_e;
    public static final int f = com.elnevia.cjbem.pos.R.layout.dialog_receipt_activity_f;
    public static final int g = com.elnevia.cjbem.pos.R.layout.dialog_receipt_activity_g;
    public static final int h = com.elnevia.cjbem.pos.R.layout.sheet_order_adapter_h;
    public static final int i = com.elnevia.cjbem.pos.R.layout.fragment_transactions_base;
    public static final int m = com.elnevia.cjbem.pos.R.layout.item_order;
    public static final int r = com.elnevia.cjbem.pos.R.layout.modifier_select_list_item;
    public static final int s = com.elnevia.cjbem.pos.R.layout.sale_item_edit_modifier_item;
    public static final int t = com.elnevia.cjbem.pos.R.layout.sale_items_list_item;

    private qu5() {
    }
}
