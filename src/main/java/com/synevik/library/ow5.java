/*
 * Maps short field names to string resource ids: every field is a public static final int copied
 * from an R.string entry, and the class holds no other state and does no work, so reading a field
 * is all a caller needs.
 */
package com.synevik.library;

/**
 * The receipt module's strings under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class ow5 {
    /**
     * Lower-case names run a to g, then l to u, then w and x; h to k and v are not declared, so a
     * caller using one of those letters will not compile against this class.
     */
    public static final int a = com.elnevia.cjbem.pos.R.string.receipt_confirm_title;
    public static final int b = com.elnevia.cjbem.pos.R.string.receipt_help_site;
    public static final int c = com.elnevia.cjbem.pos.R.string.receipt_web_host;
    public static final int d = com.elnevia.cjbem.pos.R.string.receipt_date;
    public static final int e = com.elnevia.cjbem.pos.R.string.receipt_discount;
    public static final int f = com.elnevia.cjbem.pos.R.string.receipt_file_missing;
    public static final int g = com.elnevia.cjbem.pos.R.string.receipt_view_online;
    public static final int l = com.elnevia.cjbem.pos.R.string.receipt_cancel;
    /**
     * The fields from m through u point at payment, appointment and order strings rather than
     * receipt_ ones, so the names here are not limited to receipt text.
     */
    public static final int m = com.elnevia.cjbem.pos.R.string.select_payment_mode;
    public static final int n = com.elnevia.cjbem.pos.R.string.appointment_on;
    public static final int o = com.elnevia.cjbem.pos.R.string.order_paid_by;
    public static final int p = com.elnevia.cjbem.pos.R.string.order_guest;
    public static final int q = com.elnevia.cjbem.pos.R.string.view_order;
    public static final int r = com.elnevia.cjbem.pos.R.string.order_payment_done;
    public static final int s = com.elnevia.cjbem.pos.R.string.order_payment_failed;
    public static final int t = com.elnevia.cjbem.pos.R.string.select_payment_first;
    public static final int u = com.elnevia.cjbem.pos.R.string.order_appointment_time;
    public static final int w = com.elnevia.cjbem.pos.R.string.receipt_filter_all;
    public static final int x = com.elnevia.cjbem.pos.R.string.receipt_storage_permission;
    /**
     * Java names are case-sensitive, so the upper-case A to Z are separate fields from the
     * lower-case a to x and point at other strings.
     */
    public static final int A = com.elnevia.cjbem.pos.R.string.receipt_for_bill;
    public static final int B = com.elnevia.cjbem.pos.R.string.receipt_address;
    public static final int C = com.elnevia.cjbem.pos.R.string.receipt_phone;
    public static final int D = com.elnevia.cjbem.pos.R.string.receipt_tax_no;
    public static final int E = com.elnevia.cjbem.pos.R.string.receipt_website;
    public static final int F = com.elnevia.cjbem.pos.R.string.receipt_cashier;
    public static final int G = com.elnevia.cjbem.pos.R.string.receipt_cashier_share;
    public static final int H = com.elnevia.cjbem.pos.R.string.receipt_change_returned;
    public static final int I = com.elnevia.cjbem.pos.R.string.receipt_default_customer;
    public static final int J = com.elnevia.cjbem.pos.R.string.receipt_customer_address;
    public static final int K = com.elnevia.cjbem.pos.R.string.receipt_customer_phone;
    public static final int L = com.elnevia.cjbem.pos.R.string.receipt_delete_message;
    public static final int M = com.elnevia.cjbem.pos.R.string.receipt_not_found;
    public static final int N = com.elnevia.cjbem.pos.R.string.receipt_deleted;
    public static final int O = com.elnevia.cjbem.pos.R.string.receipt_message_failed;
    public static final int P = com.elnevia.cjbem.pos.R.string.receipt_bill_number;
    public static final int Q = com.elnevia.cjbem.pos.R.string.receipt_share_hello;
    public static final int R = com.elnevia.cjbem.pos.R.string.receipt_share_from;
    public static final int S = com.elnevia.cjbem.pos.R.string.receipt_items_for;
    public static final int T = com.elnevia.cjbem.pos.R.string.receipt_archive_title;
    public static final int U = com.elnevia.cjbem.pos.R.string.receipt_filter;
    public static final int V = com.elnevia.cjbem.pos.R.string.receipt_choose_payment_mode;
    public static final int W = com.elnevia.cjbem.pos.R.string.receipt_enter_message;
    public static final int X = com.elnevia.cjbem.pos.R.string.enter_valid_number_msg;
    public static final int Y = com.elnevia.cjbem.pos.R.string.receipt_sms_no_balance;
    public static final int Z = com.elnevia.cjbem.pos.R.string.receipt_send_whatsapp_note;
    /**
     * After Z the names go on with a digit suffix, a0 through v0, continuing the same one-to-one
     * mapping to R.string entries.
     */
    public static final int a0 = com.elnevia.cjbem.pos.R.string.receipt_send_whatsapp_business_note;
    public static final int b0 = com.elnevia.cjbem.pos.R.string.receipt_payment_mode;
    public static final int c0 = com.elnevia.cjbem.pos.R.string.receipt_delete_restock_message;
    public static final int d0 = com.elnevia.cjbem.pos.R.string.receipt_delete_credit_message;
    public static final int e0 = com.elnevia.cjbem.pos.R.string.receipt_delete_options_title;
    public static final int f0 = com.elnevia.cjbem.pos.R.string.receipt_return_message;
    public static final int g0 = com.elnevia.cjbem.pos.R.string.receipt_share_via;
    public static final int h0 = com.elnevia.cjbem.pos.R.string.receipt_default_footer;
    public static final int i0 = com.elnevia.cjbem.pos.R.string.receipt_amount_paid;
    public static final int j0 = com.elnevia.cjbem.pos.R.string.receipt_total;
    public static final int k0 = com.elnevia.cjbem.pos.R.string.receipt_amount_received;
    public static final int l0 = com.elnevia.cjbem.pos.R.string.receipt_number_of_items;
    public static final int m0 = com.elnevia.cjbem.pos.R.string.receipt_amount_saved;
    public static final int n0 = com.elnevia.cjbem.pos.R.string.receipt_whatsapp_missing;
    public static final int o0 = com.elnevia.cjbem.pos.R.string.receipt_delete_button;
    public static final int p0 = com.elnevia.cjbem.pos.R.string.receipt_return_name;
    public static final int q0 = com.elnevia.cjbem.pos.R.string.receipt_list_title;
    /**
     * r0 points at a common_ entry rather than a receipt_ one.
     */
    public static final int r0 = com.elnevia.cjbem.pos.R.string.common_sms_india_only;
    public static final int s0 = com.elnevia.cjbem.pos.R.string.receipt_print_failed;
    public static final int t0 = com.elnevia.cjbem.pos.R.string.receipt_share_failed;
    public static final int u0 = com.elnevia.cjbem.pos.R.string.receipt_image_save_failed;
    public static final int v0 = com.elnevia.cjbem.pos.R.string.receipt_pending_orders;

    /**
     * The private constructor keeps the class from being instantiated, so the fields are reached
     * only statically as ow5.a, ow5.B and so on.
     */
    private ow5() {
    }
}
