/*
 * Gives short int aliases for string resource ids of the app's R class, one public static final
 * field per string, each set once when the class is initialised, so callers can pass pw5.x
 * wherever a string resource id is expected.
 */
package com.synevik.library;

/**
 * The receiptsaudi module's strings under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class pw5 {
    /**
     * Each field copies its id at class initialisation; pointing a field at another R.string entry
     * changes the text for every caller that reads it, with no other edit needed.
     */
    public static final int a = com.elnevia.cjbem.pos.R.string.saudi_confirm_title;
    /**
     * Lowercase f and uppercase F are separate fields naming different strings, as are g and G, h
     * and H, i and I, j and J, k and K, l and L, r and R; Java names are case-sensitive, so a
     * change of case at a call site picks another string.
     */
    public static final int f = com.elnevia.cjbem.pos.R.string.saudi_help_site;
    public static final int g = com.elnevia.cjbem.pos.R.string.saudi_sale_save_mode;
    public static final int h = com.elnevia.cjbem.pos.R.string.saudi_web_host;
    public static final int i = com.elnevia.cjbem.pos.R.string.saudi_invoice_label_i;
    public static final int j = com.elnevia.cjbem.pos.R.string.saudi_discount;
    public static final int k = com.elnevia.cjbem.pos.R.string.saudi_view_online;
    public static final int l = com.elnevia.cjbem.pos.R.string.saudi_share_hello;
    public static final int r = com.elnevia.cjbem.pos.R.string.saudi_cancel;
    public static final int C = com.elnevia.cjbem.pos.R.string.saudi_storage_permission;
    public static final int F = com.elnevia.cjbem.pos.R.string.saudi_invoice_label_cap_f;
    public static final int G = com.elnevia.cjbem.pos.R.string.saudi_invoice_label_cap_g;
    public static final int H = com.elnevia.cjbem.pos.R.string.saudi_cashier;
    public static final int I = com.elnevia.cjbem.pos.R.string.saudi_invoice_label_cap_i;
    public static final int J = com.elnevia.cjbem.pos.R.string.saudi_invoice_label_cap_j;
    public static final int K = com.elnevia.cjbem.pos.R.string.saudi_delete_message;
    public static final int L = com.elnevia.cjbem.pos.R.string.saudi_sale_failed;
    public static final int M = com.elnevia.cjbem.pos.R.string.saudi_confirm_failed;
    public static final int N = com.elnevia.cjbem.pos.R.string.saudi_invoice_label_cap_n;
    public static final int O = com.elnevia.cjbem.pos.R.string.saudi_invoice_label_cap_o;
    public static final int P = com.elnevia.cjbem.pos.R.string.saudi_items_for;
    public static final int Q = com.elnevia.cjbem.pos.R.string.saudi_enter_number;
    /**
     * With a field named R in this class, a bare R.string written inside pw5 would be read as this
     * int field and fail to compile, which is why every initializer spells out the full package of
     * the R class.
     */
    public static final int R = com.elnevia.cjbem.pos.R.string.saudi_printed;
    public static final int S = com.elnevia.cjbem.pos.R.string.saudi_invoice_label_cap_s;
    public static final int T = com.elnevia.cjbem.pos.R.string.saudi_print_failed;
    public static final int U = com.elnevia.cjbem.pos.R.string.saudi_invoice_label_cap_u;
    public static final int V = com.elnevia.cjbem.pos.R.string.saudi_invoice_label_cap_v;
    public static final int W = com.elnevia.cjbem.pos.R.string.saudi_invoice_label_cap_w;
    public static final int X = com.elnevia.cjbem.pos.R.string.saudi_printer_not_connected;
    public static final int Y = com.elnevia.cjbem.pos.R.string.saudi_printer_connected;
    public static final int Z = com.elnevia.cjbem.pos.R.string.saudi_print_title;
    /**
     * Names with a trailing 0, such as a0 and f0, are fields apart from a and f and point at other
     * strings.
     */
    public static final int a0 = com.elnevia.cjbem.pos.R.string.saudi_return_message;
    public static final int b0 = com.elnevia.cjbem.pos.R.string.saudi_credit_note_message;
    public static final int c0 = com.elnevia.cjbem.pos.R.string.saudi_share_via;
    public static final int d0 = com.elnevia.cjbem.pos.R.string.saudi_invoice_label_d0;
    public static final int e0 = com.elnevia.cjbem.pos.R.string.saudi_default_footer;
    public static final int f0 = com.elnevia.cjbem.pos.R.string.saudi_invoice_label_f0;
    public static final int g0 = com.elnevia.cjbem.pos.R.string.saudi_invoice_label_g0;
    public static final int h0 = com.elnevia.cjbem.pos.R.string.saudi_invoice_not_found;
    public static final int i0 = com.elnevia.cjbem.pos.R.string.saudi_delete;
    public static final int j0 = com.elnevia.cjbem.pos.R.string.saudi_confirm;
    public static final int k0 = com.elnevia.cjbem.pos.R.string.saudi_saved;
    public static final int l0 = com.elnevia.cjbem.pos.R.string.saudi_print_error;
    public static final int m0 = com.elnevia.cjbem.pos.R.string.saudi_share_error;
    public static final int n0 = com.elnevia.cjbem.pos.R.string.saudi_whatsapp_missing;
    public static final int r0 = com.elnevia.cjbem.pos.R.string.saudi_pending_sync;

    /**
     * The private constructor keeps the class from being instantiated, so it serves only as a
     * holder of static ids.
     */
    private pw5() {
    }
}
