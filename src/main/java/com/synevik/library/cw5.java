/*
 * Maps short field names to the inventory module's string resource ids, one static int per string,
 * so a caller can pass a field wherever a string resource id is expected, such as du7's messageRes
 * parameter. The class holds no state and can't be instantiated, since its only constructor is
 * private. The names skip letters, so a field's name or position says nothing about which string
 * it holds.
 */
package com.synevik.library;

/**
 * The inventory module's strings under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class cw5 {
    /**
     * Like every field here, a and b hold a resource id, not text, so the text must be resolved
     * through a Context, for example with getString, before it is shown.
     */
    public static final int a = com.elnevia.cjbem.pos.R.string.inv_add_variant_title;
    public static final int b = com.elnevia.cjbem.pos.R.string.inv_gst_label;
    public static final int j = com.elnevia.cjbem.pos.R.string.inv_delete_cannot_undo;
    public static final int k = com.elnevia.cjbem.pos.R.string.inv_enter_modifier_names;
    public static final int l = com.elnevia.cjbem.pos.R.string.inv_scan_barcode;
    public static final int m = com.elnevia.cjbem.pos.R.string.inv_tax_label;
    public static final int n = com.elnevia.cjbem.pos.R.string.inv_vat_label;
    public static final int o = com.elnevia.cjbem.pos.R.string.inv_delete_item_title;
    public static final int p = com.elnevia.cjbem.pos.R.string.inv_delete_variant_title;
    public static final int q = com.elnevia.cjbem.pos.R.string.inv_barcode;
    /**
     * Java names are case-sensitive, so J below and j above are separate fields that point at
     * different strings.
     */
    public static final int E = com.elnevia.cjbem.pos.R.string.inv_cannot_change_in_edit;
    public static final int J = com.elnevia.cjbem.pos.R.string.inv_bulk_edit_unavailable;
    public static final int L = com.elnevia.cjbem.pos.R.string.inv_tax_label_kind;
    public static final int M = com.elnevia.cjbem.pos.R.string.inv_help_site;
    public static final int O = com.elnevia.cjbem.pos.R.string.inv_delete;
    public static final int P = com.elnevia.cjbem.pos.R.string.inv_delete_failed;
    public static final int Q = com.elnevia.cjbem.pos.R.string.inv_delete_modifier_title;
    public static final int R = com.elnevia.cjbem.pos.R.string.inv_variant_removed;
    /**
     * S and t0 both point at inv_price_must_be_positive and show the same text; pointing one of
     * them at another string leaves the other unchanged.
     */
    public static final int S = com.elnevia.cjbem.pos.R.string.inv_price_must_be_positive;
    public static final int T = com.elnevia.cjbem.pos.R.string.inv_image_failed;
    public static final int V = com.elnevia.cjbem.pos.R.string.inv_tab_items;
    public static final int W = com.elnevia.cjbem.pos.R.string.inv_tab_categories;
    public static final int X = com.elnevia.cjbem.pos.R.string.inv_storage_permission;
    public static final int Z = com.elnevia.cjbem.pos.R.string.inv_item_not_found;
    public static final int a0 = com.elnevia.cjbem.pos.R.string.inv_items_list_title;
    public static final int b0 = com.elnevia.cjbem.pos.R.string.inv_last_variant;
    public static final int c0 = com.elnevia.cjbem.pos.R.string.inv_variant_not_found;
    public static final int e0 = com.elnevia.cjbem.pos.R.string.inv_ingredients_load_failed;
    public static final int f0 = com.elnevia.cjbem.pos.R.string.inv_tab_modifiers;
    public static final int g0 = com.elnevia.cjbem.pos.R.string.inv_enter_name;
    public static final int h0 = com.elnevia.cjbem.pos.R.string.inv_cancel;
    public static final int i0 = com.elnevia.cjbem.pos.R.string.inv_no_network_address;
    public static final int j0 = com.elnevia.cjbem.pos.R.string.inv_delete_not_allowed;
    /**
     * l0 is the only entry here whose string name lacks the inv_ prefix.
     */
    public static final int l0 = com.elnevia.cjbem.pos.R.string.done_message;
    public static final int m0 = com.elnevia.cjbem.pos.R.string.inv_delete_modifier_message;
    public static final int n0 = com.elnevia.cjbem.pos.R.string.inv_enter_stock_quantity;
    public static final int o0 = com.elnevia.cjbem.pos.R.string.inv_unit_fraction;
    public static final int p0 = com.elnevia.cjbem.pos.R.string.inv_unit_whole;
    public static final int q0 = com.elnevia.cjbem.pos.R.string.inv_item_save_failed;
    public static final int r0 = com.elnevia.cjbem.pos.R.string.inv_saved;
    public static final int s0 = com.elnevia.cjbem.pos.R.string.inv_enter_category;
    public static final int t0 = com.elnevia.cjbem.pos.R.string.inv_price_must_be_positive;
    public static final int u0 = com.elnevia.cjbem.pos.R.string.inv_image_upload_failed;
    public static final int w0 = com.elnevia.cjbem.pos.R.string.inv_tab_ingredients;
    public static final int x0 = com.elnevia.cjbem.pos.R.string.inv_edit_variant_title;
    public static final int y0 = com.elnevia.cjbem.pos.R.string.inv_variant_save_failed;
    public static final int z0 = com.elnevia.cjbem.pos.R.string.inv_edit_modifier_title;
    public static final int B0 = com.elnevia.cjbem.pos.R.string.inv_item_updated;
    public static final int C0 = com.elnevia.cjbem.pos.R.string.inv_enter_price;

    /**
     * With this private constructor the static fields are the only way to use the class.
     */
    private cw5() {
    }
}
