/*
 * Maps one- and two-character field names to the staff screen's view ids, so a caller can pass
 * ft5.a where it would otherwise name R.id.staff_back_button. Each field is a static final int
 * copied from the app's R.id class when this class initializes, and nothing in the class reads or
 * changes them afterwards. The private constructor leaves the class as a holder of constants only.
 */
package com.synevik.library;

/**
 * The staff module's view ids under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class ft5 {
    /**
     * Lowercase names a to z run in order with no gaps. Each value is a view id, so findViewById
     * with it returns null unless a view with that id is in the hierarchy being searched.
     */
    public static final int a = com.elnevia.cjbem.pos.R.id.staff_back_button;
    public static final int b = com.elnevia.cjbem.pos.R.id.staff_expense_add;
    public static final int c = com.elnevia.cjbem.pos.R.id.staff_invoice;
    public static final int d = com.elnevia.cjbem.pos.R.id.staff_sale_chargers;
    public static final int e = com.elnevia.cjbem.pos.R.id.staff_sale_credit;
    public static final int f = com.elnevia.cjbem.pos.R.id.staff_customer_create;
    public static final int g = com.elnevia.cjbem.pos.R.id.staff_customer_edit;
    public static final int h = com.elnevia.cjbem.pos.R.id.staff_customer;
    public static final int i = com.elnevia.cjbem.pos.R.id.staff_customer_view;
    public static final int j = com.elnevia.cjbem.pos.R.id.staff_discount;
    public static final int k = com.elnevia.cjbem.pos.R.id.staff_free;
    public static final int l = com.elnevia.cjbem.pos.R.id.staff_gift;
    public static final int m = com.elnevia.cjbem.pos.R.id.staff_item_create;
    public static final int n = com.elnevia.cjbem.pos.R.id.staff_item_edit;
    /**
     * The resource name staff_check_o ends in the field's own letter, as do the staff_view_ and
     * staff_text_ entries further down. Renaming any of these resources means updating the
     * matching line here, or the class no longer compiles.
     */
    public static final int o = com.elnevia.cjbem.pos.R.id.staff_check_o;
    public static final int p = com.elnevia.cjbem.pos.R.id.staff_item_view;
    public static final int q = com.elnevia.cjbem.pos.R.id.staff_business;
    public static final int r = com.elnevia.cjbem.pos.R.id.staff_b_settings;
    public static final int s = com.elnevia.cjbem.pos.R.id.staff_sf_manage_banners;
    public static final int t = com.elnevia.cjbem.pos.R.id.staff_invoice_edit;
    public static final int u = com.elnevia.cjbem.pos.R.id.staff_expense;
    public static final int v = com.elnevia.cjbem.pos.R.id.staff_report;
    public static final int w = com.elnevia.cjbem.pos.R.id.staff_invoice_return;
    public static final int x = com.elnevia.cjbem.pos.R.id.staff_invoice_create;
    public static final int y = com.elnevia.cjbem.pos.R.id.staff_sf_items_publish;
    public static final int z = com.elnevia.cjbem.pos.R.id.staff_sf_orders;
    /**
     * The uppercase names skip F, R, S and T, so callers have no fields by those names to read.
     */
    public static final int A = com.elnevia.cjbem.pos.R.id.staff_sf_settings;
    public static final int B = com.elnevia.cjbem.pos.R.id.staff_staff;
    public static final int C = com.elnevia.cjbem.pos.R.id.staff_sale_tax;
    public static final int D = com.elnevia.cjbem.pos.R.id.staff_invoice_view;
    /**
     * E, G and H point at resources named only after the field letter, so the resource name tells
     * no more than the field name does.
     */
    public static final int E = com.elnevia.cjbem.pos.R.id.staff_view_E;
    public static final int G = com.elnevia.cjbem.pos.R.id.staff_view_G;
    public static final int H = com.elnevia.cjbem.pos.R.id.staff_view_H;
    public static final int I = com.elnevia.cjbem.pos.R.id.staff_show_delete_dialog_button;
    public static final int J = com.elnevia.cjbem.pos.R.id.staff_email;
    public static final int K = com.elnevia.cjbem.pos.R.id.staff_view_K;
    public static final int L = com.elnevia.cjbem.pos.R.id.staff_open_permissions_guide_button;
    public static final int M = com.elnevia.cjbem.pos.R.id.staff_open_help_button;
    public static final int N = com.elnevia.cjbem.pos.R.id.staff_view_N;
    public static final int O = com.elnevia.cjbem.pos.R.id.staff_text_O;
    public static final int P = com.elnevia.cjbem.pos.R.id.staff_name;
    public static final int Q = com.elnevia.cjbem.pos.R.id.staff_view_Q;
    public static final int U = com.elnevia.cjbem.pos.R.id.staff_view_U;
    public static final int V = com.elnevia.cjbem.pos.R.id.staff_view_V;
    public static final int W = com.elnevia.cjbem.pos.R.id.staff_view_W;
    public static final int X = com.elnevia.cjbem.pos.R.id.staff_view_X;
    public static final int Y = com.elnevia.cjbem.pos.R.id.staff_limit_banner_button;
    public static final int Z = com.elnevia.cjbem.pos.R.id.staff_staff_list;
    /**
     * Two-character names start here and skip b0 and d0; i0 is the last field.
     */
    public static final int a0 = com.elnevia.cjbem.pos.R.id.staff_view_a0;
    public static final int c0 = com.elnevia.cjbem.pos.R.id.staff_save_button;
    public static final int e0 = com.elnevia.cjbem.pos.R.id.staff_view_e0;
    public static final int f0 = com.elnevia.cjbem.pos.R.id.staff_view_f0;
    public static final int g0 = com.elnevia.cjbem.pos.R.id.staff_text_g0;
    public static final int h0 = com.elnevia.cjbem.pos.R.id.staff_toolbar;
    public static final int i0 = com.elnevia.cjbem.pos.R.id.staff_view_i0;

    /**
     * Private so the class can't be instantiated; every member is static.
     */
    private ft5() {
    }
}
