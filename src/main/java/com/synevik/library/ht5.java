/*
 * Maps the table screens' short view-id names onto the app's R.id values, so callers written
 * against the short names find the right views. The class only holds constants: the private
 * constructor blocks instances, and every field is read statically.
 */
package com.synevik.library;

/**
 * The tm module's view ids under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class ht5 {
    /**
     * The letters are names, not positions, and skip freely, as from d to g. a, c and d are the
     * add button and its two option buttons, one for a dine space and one for a table.
     */
    public static final int a = com.elnevia.cjbem.pos.R.id.tables_add_button;
    public static final int b = com.elnevia.cjbem.pos.R.id.tables_open_table_list_button;
    public static final int c = com.elnevia.cjbem.pos.R.id.tables_add_dine_space_option_button;
    public static final int d = com.elnevia.cjbem.pos.R.id.tables_add_table_option_button;
    public static final int g = com.elnevia.cjbem.pos.R.id.tables_view_g;
    public static final int h = com.elnevia.cjbem.pos.R.id.tables_return_order_result_button;
    public static final int i = com.elnevia.cjbem.pos.R.id.tables_view_i;
    public static final int l = com.elnevia.cjbem.pos.R.id.tables_refresh;
    public static final int q = com.elnevia.cjbem.pos.R.id.tables_show_delete_confirmation_button;
    /**
     * s and x0 are the down and up buttons, a pair even though their letters lie far apart.
     */
    public static final int s = com.elnevia.cjbem.pos.R.id.tables_down_button;
    public static final int t = com.elnevia.cjbem.pos.R.id.tables_view_t;
    public static final int u = com.elnevia.cjbem.pos.R.id.tables_uid;
    public static final int D = com.elnevia.cjbem.pos.R.id.tables_view_D;
    public static final int H = com.elnevia.cjbem.pos.R.id.tables_view_H;
    public static final int I = com.elnevia.cjbem.pos.R.id.tables_set_has_restricted_items_only_action;
    /**
     * K through P are the list views: the tables list, the table and space recycler views, and the
     * primary and secondary grids.
     */
    public static final int K = com.elnevia.cjbem.pos.R.id.tables_list;
    public static final int M = com.elnevia.cjbem.pos.R.id.tables_table_recycler_view;
    public static final int N = com.elnevia.cjbem.pos.R.id.tables_primary_grid;
    public static final int O = com.elnevia.cjbem.pos.R.id.tables_secondary_grid;
    public static final int P = com.elnevia.cjbem.pos.R.id.tables_space_recycler_view;
    public static final int Q = com.elnevia.cjbem.pos.R.id.tables_in_restricted_mode;
    public static final int U = com.elnevia.cjbem.pos.R.id.tables_show_search_fragment_button;
    public static final int V = com.elnevia.cjbem.pos.R.id.tables_show_category_menu_button;
    public static final int Y = com.elnevia.cjbem.pos.R.id.tables_title_button;
    public static final int Z = com.elnevia.cjbem.pos.R.id.tables_shape_view;
    public static final int d0 = com.elnevia.cjbem.pos.R.id.tables_size_view;
    public static final int h0 = com.elnevia.cjbem.pos.R.id.tables_save_dine_space_button;
    public static final int n0 = com.elnevia.cjbem.pos.R.id.tables_show_bottom_sheet_button;
    public static final int p0 = com.elnevia.cjbem.pos.R.id.tables_view_p0;
    public static final int q0 = com.elnevia.cjbem.pos.R.id.tables_view_q0;
    public static final int r0 = com.elnevia.cjbem.pos.R.id.tables_tab_layout;
    public static final int s0 = com.elnevia.cjbem.pos.R.id.tables_title;
    public static final int t0 = com.elnevia.cjbem.pos.R.id.tables_toolbar;
    public static final int x0 = com.elnevia.cjbem.pos.R.id.tables_up_button;
    public static final int C0 = com.elnevia.cjbem.pos.R.id.tables_pager_C0;

    /**
     * Never called; it exists so the class has no instances.
     */
    private ht5() {
    }
}
