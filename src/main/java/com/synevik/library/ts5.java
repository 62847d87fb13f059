/*
 * Maps the short view id names used by the common module's callers to the app's view id resources,
 * each read once when the class is initialized. Callers use these names, so renaming a field
 * breaks them. Several letters are skipped, and names run on with a digit suffix after single
 * letters (b0 follows the letters).
 */
package com.synevik.library;

/**
 * The common module's view ids under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class ts5 {
    /**
     * a, l0, p0, q0 and T0 are the ids of the quick-add form: its stock check, price, unit, stock
     * and rate views.
     */
    public static final int a = com.elnevia.cjbem.pos.R.id.quick_add_track_stock_check;
    public static final int d = com.elnevia.cjbem.pos.R.id.common_apply_button;
    public static final int e = com.elnevia.cjbem.pos.R.id.common_back_button;
    public static final int f = com.elnevia.cjbem.pos.R.id.common_view_f;
    public static final int g = com.elnevia.cjbem.pos.R.id.common_button_text1;
    public static final int h = com.elnevia.cjbem.pos.R.id.common_button_text2;
    public static final int i = com.elnevia.cjbem.pos.R.id.common_support_button;
    public static final int j = com.elnevia.cjbem.pos.R.id.common_isd_code;
    public static final int l = com.elnevia.cjbem.pos.R.id.common_clear_button;
    public static final int m = com.elnevia.cjbem.pos.R.id.common_dismiss_button;
    public static final int n = com.elnevia.cjbem.pos.R.id.common_finish_affinity_button_n;
    public static final int o = com.elnevia.cjbem.pos.R.id.common_finish_button;
    /**
     * r, s, E and F are the currency views: the currency text, the picker button, and the symbol
     * and text inputs.
     */
    public static final int r = com.elnevia.cjbem.pos.R.id.general_currency_text;
    public static final int s = com.elnevia.cjbem.pos.R.id.common_show_currency_picker_button;
    public static final int t = com.elnevia.cjbem.pos.R.id.common_view_t;
    /**
     * B and C0 are the date selector's start and end inputs, and H and P0 are its start and end
     * date buttons.
     */
    public static final int B = com.elnevia.cjbem.pos.R.id.date_selector_start_input;
    public static final int C = com.elnevia.cjbem.pos.R.id.common_view_C;
    public static final int D = com.elnevia.cjbem.pos.R.id.common_view_D;
    public static final int E = com.elnevia.cjbem.pos.R.id.general_currency_symbol_input;
    public static final int F = com.elnevia.cjbem.pos.R.id.general_currency_text_input;
    /**
     * G and n point at two distinct entries whose names differ only by a suffix; they are not
     * interchangeable.
     */
    public static final int G = com.elnevia.cjbem.pos.R.id.common_finish_affinity_button;
    public static final int H = com.elnevia.cjbem.pos.R.id.common_start_date_button;
    public static final int I = com.elnevia.cjbem.pos.R.id.common_open_help_chat_button;
    public static final int J = com.elnevia.cjbem.pos.R.id.common_open_help_chat_button_J;
    public static final int K = com.elnevia.cjbem.pos.R.id.help_chat_unread_badge;
    public static final int L = com.elnevia.cjbem.pos.R.id.common_view_L;
    public static final int O = com.elnevia.cjbem.pos.R.id.in_app_popup_image;
    /**
     * T, V, W, J0, K0, L0, Q0 and b1 are the date range preset buttons, from today and yesterday
     * through this and last week, month and year.
     */
    public static final int T = com.elnevia.cjbem.pos.R.id.common_last_month_button;
    public static final int V = com.elnevia.cjbem.pos.R.id.common_last_week_button;
    public static final int W = com.elnevia.cjbem.pos.R.id.common_last_year_button;
    public static final int X = com.elnevia.cjbem.pos.R.id.common_view_X;
    public static final int Y = com.elnevia.cjbem.pos.R.id.common_view_Y;
    /**
     * Case and suffix matter here: b0 is a separate field, not b, and C0 is not C.
     */
    public static final int b0 = com.elnevia.cjbem.pos.R.id.common_view_b0;
    public static final int c0 = com.elnevia.cjbem.pos.R.id.blocked_mascot;
    public static final int d0 = com.elnevia.cjbem.pos.R.id.payment_status_text;
    public static final int e0 = com.elnevia.cjbem.pos.R.id.common_phone_number;
    public static final int g0 = com.elnevia.cjbem.pos.R.id.profile_name_input;
    public static final int l0 = com.elnevia.cjbem.pos.R.id.quick_add_price_input;
    public static final int n0 = com.elnevia.cjbem.pos.R.id.common_view_n0;
    public static final int o0 = com.elnevia.cjbem.pos.R.id.common_view_o0;
    public static final int p0 = com.elnevia.cjbem.pos.R.id.quick_add_unit_input;
    public static final int q0 = com.elnevia.cjbem.pos.R.id.quick_add_stock_input;
    public static final int s0 = com.elnevia.cjbem.pos.R.id.common_recycler_view;
    public static final int t0 = com.elnevia.cjbem.pos.R.id.in_app_popup_root;
    public static final int w0 = com.elnevia.cjbem.pos.R.id.common_pv_scan;
    public static final int x0 = com.elnevia.cjbem.pos.R.id.image_search_input;
    public static final int C0 = com.elnevia.cjbem.pos.R.id.date_selector_end_input;
    public static final int E0 = com.elnevia.cjbem.pos.R.id.common_leave_business_button;
    public static final int I0 = com.elnevia.cjbem.pos.R.id.business_block_message_text;
    public static final int J0 = com.elnevia.cjbem.pos.R.id.common_this_month_button;
    public static final int K0 = com.elnevia.cjbem.pos.R.id.common_this_week_button;
    public static final int L0 = com.elnevia.cjbem.pos.R.id.common_this_year_button;
    public static final int M0 = com.elnevia.cjbem.pos.R.id.common_show_date_format_dialog_button;
    public static final int N0 = com.elnevia.cjbem.pos.R.id.general_timestamp_text;
    public static final int O0 = com.elnevia.cjbem.pos.R.id.common_title_text;
    public static final int P0 = com.elnevia.cjbem.pos.R.id.common_end_date_button;
    public static final int Q0 = com.elnevia.cjbem.pos.R.id.common_today_button;
    public static final int R0 = com.elnevia.cjbem.pos.R.id.common_toolbar;
    public static final int T0 = com.elnevia.cjbem.pos.R.id.quick_add_rate_text;
    public static final int V0 = com.elnevia.cjbem.pos.R.id.common_view_V0;
    public static final int X0 = com.elnevia.cjbem.pos.R.id.common_view_X0;
    public static final int Y0 = com.elnevia.cjbem.pos.R.id.parallel_login_device_text;
    public static final int a1 = com.elnevia.cjbem.pos.R.id.common_web_view;
    public static final int b1 = com.elnevia.cjbem.pos.R.id.common_yesterday_button;

    /**
     * The private constructor keeps this class a holder of constants only.
     */
    private ts5() {
    }
}
