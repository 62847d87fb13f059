/*
 * Maps short field names to the inventory screens' layout resource ids, so a caller can pass fu5.e
 * where it would otherwise name R.layout.activity_inventory_main. Each field is a static final int
 * read from the app's R.layout class when this class initializes. The class holds no other state
 * and can't be instantiated.
 */
package com.synevik.library;

/**
 * The inventory module's layouts under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class fu5 {
    /**
     * There is no field a: the lowercase names start at b and skip g, h and n. Each value is a
     * layout id for LayoutInflater.inflate or setContentView, not a view id.
     */
    public static final int b = com.elnevia.cjbem.pos.R.layout.inventory_layout_b;
    public static final int c = com.elnevia.cjbem.pos.R.layout.activity_bar_code_reader;
    public static final int d = com.elnevia.cjbem.pos.R.layout.activity_bulk_edit;
    public static final int e = com.elnevia.cjbem.pos.R.layout.activity_inventory_main;
    public static final int f = com.elnevia.cjbem.pos.R.layout.activity_web_admin;
    public static final int i = com.elnevia.cjbem.pos.R.layout.inventory_layout_i;
    public static final int j = com.elnevia.cjbem.pos.R.layout.fragment_add_modifier;
    /**
     * The sheet_ entries group by screen: six item-editor sheets (l, o, q, v, w, x), three
     * variant-edit sheets (r, s, t) and two inventory-main sheets (m, u).
     */
    public static final int k = com.elnevia.cjbem.pos.R.layout.sheet_bulk_edit_activity_k;
    public static final int l = com.elnevia.cjbem.pos.R.layout.sheet_item_editor_activity_l;
    public static final int m = com.elnevia.cjbem.pos.R.layout.sheet_inventory_main_activity_m;
    public static final int o = com.elnevia.cjbem.pos.R.layout.sheet_item_editor_activity_o;
    public static final int p = com.elnevia.cjbem.pos.R.layout.sheet_items_list_fragment_p;
    public static final int q = com.elnevia.cjbem.pos.R.layout.sheet_item_editor_activity_q;
    public static final int r = com.elnevia.cjbem.pos.R.layout.sheet_variant_edit_fragment_r;
    public static final int s = com.elnevia.cjbem.pos.R.layout.sheet_variant_edit_fragment_s;
    public static final int t = com.elnevia.cjbem.pos.R.layout.sheet_variant_edit_fragment_t;
    public static final int u = com.elnevia.cjbem.pos.R.layout.sheet_inventory_main_activity_u;
    public static final int v = com.elnevia.cjbem.pos.R.layout.sheet_item_editor_activity_v;
    public static final int w = com.elnevia.cjbem.pos.R.layout.sheet_item_editor_activity_w;
    public static final int x = com.elnevia.cjbem.pos.R.layout.sheet_item_editor_activity_x;
    public static final int y = com.elnevia.cjbem.pos.R.layout.fragment_ingredients;
    public static final int z = com.elnevia.cjbem.pos.R.layout.fragment_items_list;
    public static final int A = com.elnevia.cjbem.pos.R.layout.fragment_load_more_activity;
    public static final int B = com.elnevia.cjbem.pos.R.layout.fragment_modifier;
    public static final int C = com.elnevia.cjbem.pos.R.layout.fragment_remaining_stocks_report;
    public static final int D = com.elnevia.cjbem.pos.R.layout.fragment_reorder_category;
    /**
     * There are only three uppercase names, E, Q and T, and each points at a resource named after
     * its own letter.
     */
    public static final int E = com.elnevia.cjbem.pos.R.layout.inventory_layout_cap_e;
    public static final int Q = com.elnevia.cjbem.pos.R.layout.inventory_layout_cap_q;
    public static final int T = com.elnevia.cjbem.pos.R.layout.inventory_layout_cap_t;

    /**
     * Private so the class stays a holder of constants.
     */
    private fu5() {
    }
}
