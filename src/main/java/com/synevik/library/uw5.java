/*
 * Gives a set of string resource ids from the app's generated R.string table short static names;
 * each field holds the same int as its R entry, so it can go wherever a string resource id is
 * taken, such as getString or setText. The class keeps no state.
 */
package com.synevik.library;

/**
 * The storefront module's strings under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class uw5 {
    /**
     * Each field is set once when the class loads and never changes; lower-case b, c, d and i
     * through l have no field here.
     */
    public static final int a = com.elnevia.cjbem.pos.R.string.sf_hide_guide_title;
    public static final int e = com.elnevia.cjbem.pos.R.string.sf_hide;
    public static final int f = com.elnevia.cjbem.pos.R.string.sf_help_site;
    public static final int g = com.elnevia.cjbem.pos.R.string.sf_store_domain;
    public static final int h = com.elnevia.cjbem.pos.R.string.sf_upload_in_progress;
    public static final int m = com.elnevia.cjbem.pos.R.string.sf_layout_load_failed;
    public static final int n = com.elnevia.cjbem.pos.R.string.sf_phone;
    public static final int o = com.elnevia.cjbem.pos.R.string.sf_set_cover;
    /**
     * p through t point at sf_guide_cover_one through _five, in that order.
     */
    public static final int p = com.elnevia.cjbem.pos.R.string.sf_guide_cover_one;
    public static final int q = com.elnevia.cjbem.pos.R.string.sf_guide_cover_two;
    public static final int r = com.elnevia.cjbem.pos.R.string.sf_guide_cover_three;
    public static final int s = com.elnevia.cjbem.pos.R.string.sf_guide_cover_four;
    public static final int t = com.elnevia.cjbem.pos.R.string.sf_guide_cover_five;
    public static final int u = com.elnevia.cjbem.pos.R.string.sf_hide_guide_message;
    public static final int v = com.elnevia.cjbem.pos.R.string.sf_no_steps_done;
    public static final int w = com.elnevia.cjbem.pos.R.string.sf_set_layout;
    /**
     * x, y, z, A and B are the five sf_guide_layout entries in order; the run carries on into
     * upper-case letters after z.
     */
    public static final int x = com.elnevia.cjbem.pos.R.string.sf_guide_layout_one;
    public static final int y = com.elnevia.cjbem.pos.R.string.sf_guide_layout_two;
    public static final int z = com.elnevia.cjbem.pos.R.string.sf_guide_layout_three;
    public static final int A = com.elnevia.cjbem.pos.R.string.sf_guide_layout_four;
    public static final int B = com.elnevia.cjbem.pos.R.string.sf_guide_layout_five;
    public static final int C = com.elnevia.cjbem.pos.R.string.sf_add_items;
    /**
     * D, E and F cover just three sf_guide_items entries, unlike the five-entry cover and layout
     * runs.
     */
    public static final int D = com.elnevia.cjbem.pos.R.string.sf_guide_items_one;
    public static final int E = com.elnevia.cjbem.pos.R.string.sf_guide_items_two;
    public static final int F = com.elnevia.cjbem.pos.R.string.sf_guide_items_three;
    public static final int G = com.elnevia.cjbem.pos.R.string.sf_store_name_hint;
    public static final int H = com.elnevia.cjbem.pos.R.string.sf_cancel;
    public static final int I = com.elnevia.cjbem.pos.R.string.sf_steps_done;
    /**
     * Upper-case letters are not contiguous either: J, L, M, N, O, R, W and Z have no field, so
     * those names do not exist on this class.
     */
    public static final int K = com.elnevia.cjbem.pos.R.string.sf_items_suffix;
    public static final int P = com.elnevia.cjbem.pos.R.string.sf_enter_payment_name;
    public static final int Q = com.elnevia.cjbem.pos.R.string.sf_add_dine_space;
    public static final int S = com.elnevia.cjbem.pos.R.string.sf_delivery_slot_title;
    public static final int T = com.elnevia.cjbem.pos.R.string.sf_add_delivery_slot;
    public static final int U = com.elnevia.cjbem.pos.R.string.sf_enter_amount;
    public static final int V = com.elnevia.cjbem.pos.R.string.sf_update_delivery_slot;
    public static final int X = com.elnevia.cjbem.pos.R.string.sf_storage_permission;
    public static final int Y = com.elnevia.cjbem.pos.R.string.sf_choose_image;
    /**
     * After the single letters come names of a letter and 0; a0, b0, e0, f0 and g0 are absent.
     */
    public static final int c0 = com.elnevia.cjbem.pos.R.string.sf_appointment;
    public static final int d0 = com.elnevia.cjbem.pos.R.string.sf_order_update_failed;
    public static final int h0 = com.elnevia.cjbem.pos.R.string.sf_action_failed;
    /**
     * i0 through m0 are sf_step_one through _five, in order.
     */
    public static final int i0 = com.elnevia.cjbem.pos.R.string.sf_step_one;
    public static final int j0 = com.elnevia.cjbem.pos.R.string.sf_step_two;
    public static final int k0 = com.elnevia.cjbem.pos.R.string.sf_step_three;
    public static final int l0 = com.elnevia.cjbem.pos.R.string.sf_step_four;
    public static final int m0 = com.elnevia.cjbem.pos.R.string.sf_step_five;
    public static final int n0 = com.elnevia.cjbem.pos.R.string.sf_item_updated;
    public static final int o0 = com.elnevia.cjbem.pos.R.string.sf_store_not_found;
    public static final int p0 = com.elnevia.cjbem.pos.R.string.sf_link_copied;
    public static final int q0 = com.elnevia.cjbem.pos.R.string.sf_enter_name_and_value;
    public static final int r0 = com.elnevia.cjbem.pos.R.string.sf_update_dine_space;
    public static final int s0 = com.elnevia.cjbem.pos.R.string.sf_whatsapp;

    /**
     * The private constructor leaves only static access; no instance can be made from outside.
     */
    private uw5() {
    }
}
