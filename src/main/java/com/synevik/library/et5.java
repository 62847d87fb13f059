/*
 * Gathers the counter screens' view and action ids as short int constants. They cover keypad keys,
 * tile parts, payment-app icons, the UPI QR block, the status area and cart actions. Each value is
 * read from the app's R.id, so it always equals the id of the named resource. The private
 * constructor means the class is never instantiated.
 */
package com.synevik.library;

/**
 * The salescounter module's view ids under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class et5 {
    /**
     * b names the save click, while z, D0 and L3 are three further ids whose names all speak of
     * resetting the cart after a save; as separate resources they hold different values and can't
     * stand in for one another.
     */
    public static final int b = com.elnevia.cjbem.pos.R.id.counter_save_clicked_action;
    /**
     * g, i and n name separate check actions: for charges, for whether a discount may be given,
     * and for tax charges.
     */
    public static final int g = com.elnevia.cjbem.pos.R.id.counter_check_chargers_action;
    public static final int i = com.elnevia.cjbem.pos.R.id.counter_check_can_give_discount_action;
    public static final int k = com.elnevia.cjbem.pos.R.id.counter_show_sales_fragment_action;
    /**
     * m, v0, g1, h1, u3, Z4 and j5 all name parts of a counter tile: add-new, count, image, add
     * icon, price, subtitle and title.
     */
    public static final int m = com.elnevia.cjbem.pos.R.id.counter_tile_add_new;
    public static final int n = com.elnevia.cjbem.pos.R.id.counter_check_tax_chargers_action;
    public static final int z = com.elnevia.cjbem.pos.R.id.counter_save_reset_cart_action_z;
    /**
     * A, Q3 and I4 name the status area's back control, its expand control and its toggle row.
     */
    public static final int A = com.elnevia.cjbem.pos.R.id.counter_status_back;
    public static final int c0 = com.elnevia.cjbem.pos.R.id.counter_note_clear;
    public static final int k0 = com.elnevia.cjbem.pos.R.id.counter_non_item_save_toggle;
    public static final int r0 = com.elnevia.cjbem.pos.R.id.counter_search_clear;
    public static final int u0 = com.elnevia.cjbem.pos.R.id.counter_relative_layout_u0;
    public static final int v0 = com.elnevia.cjbem.pos.R.id.counter_tile_count;
    public static final int B0 = com.elnevia.cjbem.pos.R.id.counter_toggle_split_visibility_action;
    public static final int D0 = com.elnevia.cjbem.pos.R.id.counter_save_reset_cart_action;
    /**
     * I0 is the only id here without the counter_ prefix; ids with the same name share one value
     * across the app, so design_bottom_sheet is not owned by this screen alone.
     */
    public static final int I0 = com.elnevia.cjbem.pos.R.id.design_bottom_sheet;
    public static final int P0 = com.elnevia.cjbem.pos.R.id.counter_app_compat_text_view;
    public static final int V0 = com.elnevia.cjbem.pos.R.id.counter_customer_save;
    public static final int W0 = com.elnevia.cjbem.pos.R.id.counter_barcode_container;
    public static final int a1 = com.elnevia.cjbem.pos.R.id.counter_sales_container;
    public static final int g1 = com.elnevia.cjbem.pos.R.id.counter_tile_image;
    public static final int h1 = com.elnevia.cjbem.pos.R.id.counter_tile_add_icon;
    public static final int i1 = com.elnevia.cjbem.pos.R.id.counter_relative_layout;
    /**
     * k1 to t1 name ten payment-app icons, one id per app.
     */
    public static final int k1 = com.elnevia.cjbem.pos.R.id.counter_pay_icon_upi;
    public static final int l1 = com.elnevia.cjbem.pos.R.id.counter_pay_icon_bhim;
    public static final int m1 = com.elnevia.cjbem.pos.R.id.counter_pay_icon_whatsapp;
    public static final int n1 = com.elnevia.cjbem.pos.R.id.counter_pay_icon_mobikwik;
    public static final int o1 = com.elnevia.cjbem.pos.R.id.counter_pay_icon_airtel;
    public static final int p1 = com.elnevia.cjbem.pos.R.id.counter_pay_icon_freecharge;
    public static final int q1 = com.elnevia.cjbem.pos.R.id.counter_pay_icon_icici;
    public static final int r1 = com.elnevia.cjbem.pos.R.id.counter_pay_icon_gpay;
    public static final int s1 = com.elnevia.cjbem.pos.R.id.counter_pay_icon_paytm;
    public static final int t1 = com.elnevia.cjbem.pos.R.id.counter_pay_icon_phonepe;
    /**
     * c2 to l2 run in letter order for the keys 0 to 9, so a key's digit is its place in that run:
     * c2 is 0, g2 is 4 and l2 is 9. m2 and n2 are backspace and the decimal point.
     */
    public static final int c2 = com.elnevia.cjbem.pos.R.id.counter_key_0;
    public static final int d2 = com.elnevia.cjbem.pos.R.id.counter_key_1;
    public static final int e2 = com.elnevia.cjbem.pos.R.id.counter_key_2;
    public static final int f2 = com.elnevia.cjbem.pos.R.id.counter_key_3;
    public static final int g2 = com.elnevia.cjbem.pos.R.id.counter_key_4;
    public static final int h2 = com.elnevia.cjbem.pos.R.id.counter_key_5;
    public static final int i2 = com.elnevia.cjbem.pos.R.id.counter_key_6;
    public static final int j2 = com.elnevia.cjbem.pos.R.id.counter_key_7;
    public static final int k2 = com.elnevia.cjbem.pos.R.id.counter_key_8;
    public static final int l2 = com.elnevia.cjbem.pos.R.id.counter_key_9;
    public static final int m2 = com.elnevia.cjbem.pos.R.id.counter_key_backspace;
    public static final int n2 = com.elnevia.cjbem.pos.R.id.counter_key_dot;
    public static final int E2 = com.elnevia.cjbem.pos.R.id.counter_edit_sale_progress;
    public static final int I2 = com.elnevia.cjbem.pos.R.id.counter_card_view;
    public static final int V2 = com.elnevia.cjbem.pos.R.id.counter_txt_variant;
    public static final int W2 = com.elnevia.cjbem.pos.R.id.counter_show_input_dialog_action;
    public static final int X2 = com.elnevia.cjbem.pos.R.id.counter_add_inventory_button;
    public static final int u3 = com.elnevia.cjbem.pos.R.id.counter_tile_price;
    /**
     * F3, G3 and I3 name the UPI QR image, its text and its box.
     */
    public static final int F3 = com.elnevia.cjbem.pos.R.id.counter_upi_qr_image;
    public static final int G3 = com.elnevia.cjbem.pos.R.id.counter_upi_qr_text;
    public static final int I3 = com.elnevia.cjbem.pos.R.id.counter_upi_qr_box;
    public static final int L3 = com.elnevia.cjbem.pos.R.id.counter_save_reset_cart_action_L3;
    public static final int Q3 = com.elnevia.cjbem.pos.R.id.counter_status_expand;
    public static final int V3 = com.elnevia.cjbem.pos.R.id.counter_rv_items;
    public static final int c4 = com.elnevia.cjbem.pos.R.id.counter_rounding_toggle;
    public static final int h4 = com.elnevia.cjbem.pos.R.id.counter_search_input;
    public static final int I4 = com.elnevia.cjbem.pos.R.id.counter_status_toggle_row;
    public static final int Q4 = com.elnevia.cjbem.pos.R.id.counter_add_action;
    public static final int S4 = com.elnevia.cjbem.pos.R.id.counter_split_remove;
    public static final int Z4 = com.elnevia.cjbem.pos.R.id.counter_tile_subtitle;
    public static final int j5 = com.elnevia.cjbem.pos.R.id.counter_tile_title;
    public static final int m5 = com.elnevia.cjbem.pos.R.id.counter_sheet_close;

    private et5() {
    }
}
