/*
 * Maps short field names to the app's purchase string resource ids, so code that reads these
 * fields gets the same ids as code that names the R.string entries directly. Each field is a plain
 * int copy of one id, set when the class loads, and the class cannot be instantiated. The values
 * are resource ids for lookups such as getString or setText, not the text itself.
 */
package com.synevik.library;

/**
 * The purchase module's strings under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class nw5 {
    /**
     * Letters run from a through u, then x through z, then A through E, and there is no v or w
     * field.
     */
    public static final int a = com.elnevia.cjbem.pos.R.string.purchase_add;
    public static final int b = com.elnevia.cjbem.pos.R.string.purchase_supplier_delete_message;
    public static final int c = com.elnevia.cjbem.pos.R.string.purchase_supplier;
    public static final int d = com.elnevia.cjbem.pos.R.string.purchase_delete;
    public static final int e = com.elnevia.cjbem.pos.R.string.purchase_update_item;
    public static final int f = com.elnevia.cjbem.pos.R.string.purchase_add_items_first;
    public static final int g = com.elnevia.cjbem.pos.R.string.purchase_attachments;
    public static final int h = com.elnevia.cjbem.pos.R.string.purchase_add_attachment;
    public static final int i = com.elnevia.cjbem.pos.R.string.purchase_cost_unchanged;
    public static final int j = com.elnevia.cjbem.pos.R.string.purchase_delete_message;
    public static final int k = com.elnevia.cjbem.pos.R.string.purchase_quantity;
    public static final int l = com.elnevia.cjbem.pos.R.string.purchase_cost_changed;
    public static final int m = com.elnevia.cjbem.pos.R.string.purchase_enter_quantity;
    public static final int n = com.elnevia.cjbem.pos.R.string.purchase_select_supplier;
    public static final int o = com.elnevia.cjbem.pos.R.string.purchase_quantity_editable;
    public static final int p = com.elnevia.cjbem.pos.R.string.purchase_add_item;
    public static final int q = com.elnevia.cjbem.pos.R.string.purchase_delete_confirm;
    public static final int r = com.elnevia.cjbem.pos.R.string.purchase_delete_title;
    public static final int s = com.elnevia.cjbem.pos.R.string.purchase_edit;
    public static final int t = com.elnevia.cjbem.pos.R.string.purchase_load_failed;
    public static final int u = com.elnevia.cjbem.pos.R.string.purchase_unit_hint;
    public static final int x = com.elnevia.cjbem.pos.R.string.purchase_enter_supplier_name;
    public static final int y = com.elnevia.cjbem.pos.R.string.purchase_cancel;
    public static final int z = com.elnevia.cjbem.pos.R.string.purchase_saved;
    /**
     * A and B hold the two purchase status texts, pending and complete, as their resource names
     * read.
     */
    public static final int A = com.elnevia.cjbem.pos.R.string.purchase_status_pending;
    public static final int B = com.elnevia.cjbem.pos.R.string.purchase_status_complete;
    public static final int C = com.elnevia.cjbem.pos.R.string.purchase_completed;
    public static final int D = com.elnevia.cjbem.pos.R.string.purchase_no_supplier;
    public static final int E = com.elnevia.cjbem.pos.R.string.purchase_supplier_save_failed;

    /**
     * The constructor is private because only the static fields are meant to be used.
     */
    private nw5() {
    }
}
