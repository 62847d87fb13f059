/*
 * Gathers the common module's string ids as short int constants. They cover account and staff
 * blocks, charge names, currency, payment and purchase results, plan limits, tax labels, help chat
 * and general errors. Each value is read from the app's R.string, so the text itself lives in the
 * string resources and can differ by locale.
 */
package com.synevik.library;

/**
 * The common module's strings under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class ew5 {
    /**
     * a, f0 and g0 are the three parallel-login strings: the device notice, the logged-out notice
     * and the failure.
     */
    public static final int a = com.elnevia.cjbem.pos.R.string.parallel_login_device;
    /**
     * c and d are the business-block title and message; the staff-block strings are a separate
     * set, running from G0 to L0.
     */
    public static final int c = com.elnevia.cjbem.pos.R.string.business_block_business;
    public static final int d = com.elnevia.cjbem.pos.R.string.business_block_message;
    /**
     * e, f, g and h each name one charge kind: delivery, other, packing and service.
     */
    public static final int e = com.elnevia.cjbem.pos.R.string.charge_delivery;
    public static final int f = com.elnevia.cjbem.pos.R.string.charge_other;
    public static final int g = com.elnevia.cjbem.pos.R.string.charge_packing;
    public static final int h = com.elnevia.cjbem.pos.R.string.charge_service;
    /**
     * j, o, S and T are the currency strings: a custom currency, the notice that a symbol is
     * required, the search hint and the picker title.
     */
    public static final int j = com.elnevia.cjbem.pos.R.string.p15_custom_currency;
    public static final int o = com.elnevia.cjbem.pos.R.string.general_currency_symbol_required;
    /**
     * A and F name base URLs and G a white-label id, all kept as string resources rather than as
     * code constants.
     */
    public static final int A = com.elnevia.cjbem.pos.R.string.dynamic_link_base_url;
    public static final int C = com.elnevia.cjbem.pos.R.string.config_help_chat;
    public static final int F = com.elnevia.cjbem.pos.R.string.web_base_url;
    public static final int G = com.elnevia.cjbem.pos.R.string.white_label_id_billing;
    public static final int H = com.elnevia.cjbem.pos.R.string.sms_default_customer_name;
    /**
     * J, K and L are the date selector's end placeholder, its invalid-date message and its start
     * placeholder.
     */
    public static final int J = com.elnevia.cjbem.pos.R.string.date_selector_end_placeholder;
    public static final int K = com.elnevia.cjbem.pos.R.string.date_selector_invalid_date;
    public static final int L = com.elnevia.cjbem.pos.R.string.date_selector_start_placeholder;
    public static final int N = com.elnevia.cjbem.pos.R.string.default_discount_name;
    public static final int O = com.elnevia.cjbem.pos.R.string.sf_name_taken;
    public static final int P = com.elnevia.cjbem.pos.R.string.file_saved;
    public static final int Q = com.elnevia.cjbem.pos.R.string.email_sent;
    public static final int R = com.elnevia.cjbem.pos.R.string.input_invalid;
    public static final int S = com.elnevia.cjbem.pos.R.string.general_currency_search_hint;
    public static final int T = com.elnevia.cjbem.pos.R.string.general_currency_picker_title;
    public static final int U = com.elnevia.cjbem.pos.R.string.p15_date_format;
    public static final int V = com.elnevia.cjbem.pos.R.string.upgrade_greeting;
    public static final int f0 = com.elnevia.cjbem.pos.R.string.parallel_login_logged_out;
    public static final int g0 = com.elnevia.cjbem.pos.R.string.parallel_login_failed;
    public static final int h0 = com.elnevia.cjbem.pos.R.string.profile_update_failed;
    public static final int o0 = com.elnevia.cjbem.pos.R.string.payment_error;
    /**
     * Payment results are spread over o0, q0, t0, R0 and S0: error, partial, processing, success
     * and required.
     */
    public static final int q0 = com.elnevia.cjbem.pos.R.string.payment_status_partial;
    public static final int t0 = com.elnevia.cjbem.pos.R.string.payment_processing;
    public static final int w0 = com.elnevia.cjbem.pos.R.string.image_search_hint;
    public static final int x0 = com.elnevia.cjbem.pos.R.string.common_please_wait;
    public static final int y0 = com.elnevia.cjbem.pos.R.string.purchase_already_owned;
    public static final int z0 = com.elnevia.cjbem.pos.R.string.purchase_cancelled;
    public static final int A0 = com.elnevia.cjbem.pos.R.string.common_quick_add_failed;
    public static final int B0 = com.elnevia.cjbem.pos.R.string.common_sms_india_only;
    public static final int D0 = com.elnevia.cjbem.pos.R.string.common_sms_failed;
    public static final int E0 = com.elnevia.cjbem.pos.R.string.common_something_went_wrong;
    public static final int F0 = com.elnevia.cjbem.pos.R.string.common_file_open_failed;
    public static final int G0 = com.elnevia.cjbem.pos.R.string.staff_block_contact_owner;
    public static final int H0 = com.elnevia.cjbem.pos.R.string.staff_block_business;
    public static final int I0 = com.elnevia.cjbem.pos.R.string.staff_block_access_removed;
    public static final int J0 = com.elnevia.cjbem.pos.R.string.staff_block_contact_hint;
    public static final int K0 = com.elnevia.cjbem.pos.R.string.staff_block_owner;
    public static final int L0 = com.elnevia.cjbem.pos.R.string.staff_block_to_restore;
    /**
     * The limit pairs don't share an order. For users, M0 is the suffix and N0 the prefix; for
     * reports, O0 is the prefix and P0 the suffix. Match them by id name, not by letter.
     */
    public static final int M0 = com.elnevia.cjbem.pos.R.string.limit_users_suffix;
    public static final int N0 = com.elnevia.cjbem.pos.R.string.limit_users_prefix;
    public static final int O0 = com.elnevia.cjbem.pos.R.string.limit_reports_prefix;
    public static final int P0 = com.elnevia.cjbem.pos.R.string.limit_reports_suffix;
    public static final int Q0 = com.elnevia.cjbem.pos.R.string.upgrade_message;
    public static final int R0 = com.elnevia.cjbem.pos.R.string.payment_status_success;
    public static final int S0 = com.elnevia.cjbem.pos.R.string.payment_required;
    /**
     * W0, X0 and Y0 are three tax-kind labels, one per naming: GST, a generic tax and VAT.
     */
    public static final int W0 = com.elnevia.cjbem.pos.R.string.tax_type_gst;
    public static final int X0 = com.elnevia.cjbem.pos.R.string.tax_type_tax;
    public static final int Y0 = com.elnevia.cjbem.pos.R.string.tax_type_vat;
    /**
     * Z0 and c1 belong to help chat: the blocked-user message and the unread count.
     */
    public static final int Z0 = com.elnevia.cjbem.pos.R.string.help_chat_user_blocked;
    public static final int b1 = com.elnevia.cjbem.pos.R.string.staff_no_permission;
    public static final int c1 = com.elnevia.cjbem.pos.R.string.help_chat_unread_count;

    private ew5() {
    }
}
