/*
 * Holds integer view ids of the inventory screens as static constants. Callers refer to each id
 * through a short field name instead of through the R class. Every field except w0 copies an id
 * from the app's R class. The private constructor means the class only holds constants and is
 * never instantiated.
 */
package com.synevik.library;

/**
 * The inventory module's view ids under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class qs5 {
    /**
     * Each field is just the id named on its line, so callers that use a field find the same view
     * as if they used that R entry. Renaming or removing a field breaks every caller that refers
     * to it by this short name.
     */
    public static final int a = com.elnevia.cjbem.pos.R.id.inv_menu_search;
    public static final int b = com.elnevia.cjbem.pos.R.id.inv_add_item_button;
    public static final int c = com.elnevia.cjbem.pos.R.id.inventory_show_add_menu_button;
    public static final int d = com.elnevia.cjbem.pos.R.id.inventory_tab_add;
    public static final int f = com.elnevia.cjbem.pos.R.id.inv_sheet_first_option;
    public static final int g = com.elnevia.cjbem.pos.R.id.inventory_add_category_button;
    public static final int h = com.elnevia.cjbem.pos.R.id.inventory_save;
    public static final int i = com.elnevia.cjbem.pos.R.id.inventory_add_item_button;
    public static final int j = com.elnevia.cjbem.pos.R.id.inventory_add_ingredient_button;
    public static final int k = com.elnevia.cjbem.pos.R.id.inventory_add_modifier_button;
    public static final int o = com.elnevia.cjbem.pos.R.id.inv_simple_fields_box;
    public static final int p = com.elnevia.cjbem.pos.R.id.inv_mode_variant_box;
    public static final int q = com.elnevia.cjbem.pos.R.id.inv_filter_chip_low_stock;
    public static final int r = com.elnevia.cjbem.pos.R.id.inv_bulk_apply_first;
    public static final int u = com.elnevia.cjbem.pos.R.id.inv_bulk_apply_second;
    public static final int H = com.elnevia.cjbem.pos.R.id.inventory_bulk_edit_menu_button;
    public static final int U = com.elnevia.cjbem.pos.R.id.inv_sheet_done;
    public static final int V = com.elnevia.cjbem.pos.R.id.inventory_search_cancel_button;
    /**
     * The letters skip values and mix cases and digits, so a name says nothing about its
     * neighbours. Look an id up by its R name, not by its position in the list.
     */
    public static final int i0 = com.elnevia.cjbem.pos.R.id.inventory_view_pager;
    public static final int j0 = com.elnevia.cjbem.pos.R.id.inventory_bulk_tax_button;
    public static final int p0 = com.elnevia.cjbem.pos.R.id.inv_web_admin_connected;
    public static final int r0 = com.elnevia.cjbem.pos.R.id.inventory_available_stock_text;
    public static final int u0 = com.elnevia.cjbem.pos.R.id.inv_modifier_delete;
    /**
     * This is the only id taken from the Material library's R class rather than the app's.
     */
    public static final int w0 = com.google.android.material.R.id.design_bottom_sheet;
    public static final int D0 = com.elnevia.cjbem.pos.R.id.inv_ingredients_loading;
    public static final int F0 = com.elnevia.cjbem.pos.R.id.inventory_auto_order_check_box;
    public static final int G0 = com.elnevia.cjbem.pos.R.id.inventory_reason;
    public static final int H0 = com.elnevia.cjbem.pos.R.id.inventory_stock_entry_input;
    public static final int L0 = com.elnevia.cjbem.pos.R.id.inventory_view_by_id;
    public static final int M0 = com.elnevia.cjbem.pos.R.id.inv_filter_chip_out_of_stock;
    public static final int c1 = com.elnevia.cjbem.pos.R.id.inv_favourite_icon;
    public static final int d1 = com.elnevia.cjbem.pos.R.id.inventory_show_filter_sheet_button;
    public static final int e1 = com.elnevia.cjbem.pos.R.id.inv_web_admin_container;
    public static final int f1 = com.elnevia.cjbem.pos.R.id.inventory_sold_in_fraction_selected_button;
    public static final int h1 = com.elnevia.cjbem.pos.R.id.inv_fragment_container;
    public static final int o1 = com.elnevia.cjbem.pos.R.id.inventory_pick_image_button;
    public static final int D1 = com.elnevia.cjbem.pos.R.id.inv_load_more_button;
    public static final int E1 = com.elnevia.cjbem.pos.R.id.inv_load_more_list;
    public static final int F1 = com.elnevia.cjbem.pos.R.id.inv_bulk_edit_empty;
    public static final int G1 = com.elnevia.cjbem.pos.R.id.inv_filter_chip_all;
    public static final int Y1 = com.elnevia.cjbem.pos.R.id.inv_mode_variant_text;
    public static final int Z1 = com.elnevia.cjbem.pos.R.id.inv_empty_mascot;
    public static final int q2 = com.elnevia.cjbem.pos.R.id.inv_mode_simple_box;
    public static final int r2 = com.elnevia.cjbem.pos.R.id.inventory_bulk_price_button;
    public static final int C2 = com.elnevia.cjbem.pos.R.id.inv_load_more_progress;
    public static final int E2 = com.elnevia.cjbem.pos.R.id.inv_web_admin_scan_box;
    /**
     * These fields all point at list views, so only code that inflates a layout containing one of
     * these ids can find that view with it.
     */
    public static final int S2 = com.elnevia.cjbem.pos.R.id.inventory_recycler_view;
    public static final int V2 = com.elnevia.cjbem.pos.R.id.inv_rv_selection;
    public static final int W2 = com.elnevia.cjbem.pos.R.id.inv_rv_items;
    public static final int X2 = com.elnevia.cjbem.pos.R.id.inventory_rv_list;
    public static final int Y2 = com.elnevia.cjbem.pos.R.id.inventory_color_recycler_view;
    public static final int Z2 = com.elnevia.cjbem.pos.R.id.inventory_shape_recycler_view;
    public static final int a3 = com.elnevia.cjbem.pos.R.id.inv_rv_spaces;
    public static final int c3 = com.elnevia.cjbem.pos.R.id.inv_rv_tags;
    public static final int e3 = com.elnevia.cjbem.pos.R.id.inventory_tab_remove;
    public static final int f3 = com.elnevia.cjbem.pos.R.id.inv_sheet_second_option;
    public static final int g3 = com.elnevia.cjbem.pos.R.id.inv_variant_images_button;
    public static final int h3 = com.elnevia.cjbem.pos.R.id.inv_variant_images_box;
    public static final int i3 = com.elnevia.cjbem.pos.R.id.inv_web_admin_disconnect;
    public static final int j3 = com.elnevia.cjbem.pos.R.id.inv_filter_clear;
    public static final int k3 = com.elnevia.cjbem.pos.R.id.inv_web_admin_root;
    public static final int l3 = com.elnevia.cjbem.pos.R.id.inventory_save_button;
    public static final int n3 = com.elnevia.cjbem.pos.R.id.inv_search_input;
    public static final int o3 = com.elnevia.cjbem.pos.R.id.inv_bulk_value_input;
    public static final int p3 = com.elnevia.cjbem.pos.R.id.inventory_search_layout;
    public static final int w3 = com.elnevia.cjbem.pos.R.id.inv_quantity_label;
    public static final int D3 = com.elnevia.cjbem.pos.R.id.inventory_edit_shape_button;
    public static final int E3 = com.elnevia.cjbem.pos.R.id.inventory_by_av;
    public static final int F3 = com.elnevia.cjbem.pos.R.id.inv_variant_fields_box;
    public static final int G3 = com.elnevia.cjbem.pos.R.id.inv_item_image;
    public static final int b4 = com.elnevia.cjbem.pos.R.id.inv_items_box;
    public static final int c4 = com.elnevia.cjbem.pos.R.id.inventory_bulk_category_button;
    public static final int d4 = com.elnevia.cjbem.pos.R.id.inv_sheet_icon;
    public static final int w4 = com.elnevia.cjbem.pos.R.id.inventory_tab_layout;
    public static final int x4 = com.elnevia.cjbem.pos.R.id.inv_tag_input;
    public static final int H4 = com.elnevia.cjbem.pos.R.id.inv_variant_sheet_action;
    public static final int V4 = com.elnevia.cjbem.pos.R.id.inventory_tv_list;
    public static final int X4 = com.elnevia.cjbem.pos.R.id.inventory_name;
    public static final int b5 = com.elnevia.cjbem.pos.R.id.inventory_name_b5;
    public static final int d5 = com.elnevia.cjbem.pos.R.id.inv_bulk_edit_list;
    public static final int e5 = com.elnevia.cjbem.pos.R.id.inv_modifier_title;
    public static final int f5 = com.elnevia.cjbem.pos.R.id.inv_add_fab;
    public static final int g5 = com.elnevia.cjbem.pos.R.id.inventory_flash;
    public static final int k5 = com.elnevia.cjbem.pos.R.id.inventory_sold_in_whole_selected_button;
    public static final int m5 = com.elnevia.cjbem.pos.R.id.inventory_ok_button;
    public static final int n5 = com.elnevia.cjbem.pos.R.id.inventory_text_view_stock_preview;
    public static final int s5 = com.elnevia.cjbem.pos.R.id.inventory_bulk_discount_button;
    public static final int y5 = com.elnevia.cjbem.pos.R.id.inventory_discard_button;
    public static final int z5 = com.elnevia.cjbem.pos.R.id.inv_mode_simple_text;

    /**
     * No instance is made. Fields are read statically.
     */
    private qs5() {
    }
}
