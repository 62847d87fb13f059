/*
 * Maps short int names to string resource ids of the app's R class, so callers in this package
 * reach the main module's texts (sign-in messages, onboarding intro titles and subtitles, business
 * setup prompts, feature strings and policy links) through one- or two-character fields; the class
 * holds no state and cannot be instantiated.
 */
package com.synevik.library;

/**
 * The main module's strings under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class kw5 {
    public static final int c = com.elnevia.cjbem.pos.R.string.charge_amount;
    /**
     * g and k below hold the ids of the privacy policy and terms of service link strings, not the
     * links; the text itself is read from the Context's resources at run time.
     */
    public static final int g = com.elnevia.cjbem.pos.R.string.privacy_policy_url;
    /**
     * h, i and j are the ids of the feature_ strings; like every field here they only identify a
     * resource and carry no value of their own until resolved with getString.
     */
    public static final int h = com.elnevia.cjbem.pos.R.string.feature_new_onboarding_layout;
    public static final int i = com.elnevia.cjbem.pos.R.string.feature_storefront;
    public static final int j = com.elnevia.cjbem.pos.R.string.feature_india_payments;
    public static final int k = com.elnevia.cjbem.pos.R.string.terms_of_service_url;
    public static final int l = com.elnevia.cjbem.pos.R.string.white_label_id;
    public static final int m = com.elnevia.cjbem.pos.R.string.quantity_fixed_in_demo;
    public static final int p = com.elnevia.cjbem.pos.R.string.select_business_type;
    public static final int q = com.elnevia.cjbem.pos.R.string.enter_business_name;
    public static final int G = com.elnevia.cjbem.pos.R.string.enter_item_price;
    public static final int H = com.elnevia.cjbem.pos.R.string.enter_item_name;
    public static final int I = com.elnevia.cjbem.pos.R.string.enter_item_stock;
    public static final int K = com.elnevia.cjbem.pos.R.string.login_successful;
    public static final int L = com.elnevia.cjbem.pos.R.string.signing_in;
    /**
     * M to P are the v2 intro subtitles and Q to T the matching v2 titles, each set ordered
     * counter, inventory, storefront, reports; U to X and Y to b0 keep that same order for the
     * plain set.
     */
    public static final int M = com.elnevia.cjbem.pos.R.string.intro_subtitle_counter_v2;
    public static final int N = com.elnevia.cjbem.pos.R.string.intro_subtitle_inventory_v2;
    public static final int O = com.elnevia.cjbem.pos.R.string.intro_subtitle_storefront_v2;
    public static final int P = com.elnevia.cjbem.pos.R.string.intro_subtitle_reports_v2;
    public static final int Q = com.elnevia.cjbem.pos.R.string.intro_title_counter_v2;
    public static final int R = com.elnevia.cjbem.pos.R.string.intro_title_inventory_v2;
    public static final int S = com.elnevia.cjbem.pos.R.string.intro_title_storefront_v2;
    public static final int T = com.elnevia.cjbem.pos.R.string.intro_title_reports_v2;
    public static final int U = com.elnevia.cjbem.pos.R.string.intro_subtitle_counter;
    public static final int V = com.elnevia.cjbem.pos.R.string.intro_subtitle_inventory;
    public static final int W = com.elnevia.cjbem.pos.R.string.intro_subtitle_storefront;
    public static final int X = com.elnevia.cjbem.pos.R.string.intro_subtitle_reports;
    public static final int Y = com.elnevia.cjbem.pos.R.string.intro_title_counter;
    public static final int Z = com.elnevia.cjbem.pos.R.string.intro_title_inventory;
    public static final int a0 = com.elnevia.cjbem.pos.R.string.intro_title_storefront;
    public static final int b0 = com.elnevia.cjbem.pos.R.string.intro_title_reports;
    public static final int c0 = com.elnevia.cjbem.pos.R.string.signed_in;
    public static final int j0 = com.elnevia.cjbem.pos.R.string.enter_business_type;
    /**
     * l0 to E0 are status and error messages of the sign-in and business setup flow.
     */
    public static final int l0 = com.elnevia.cjbem.pos.R.string.no_internet_connection;
    public static final int o0 = com.elnevia.cjbem.pos.R.string.select_country;
    public static final int p0 = com.elnevia.cjbem.pos.R.string.select_timezone;
    public static final int r0 = com.elnevia.cjbem.pos.R.string.no_business_found_for_account;
    public static final int w0 = com.elnevia.cjbem.pos.R.string.sign_in_cancelled_by_user;
    public static final int x0 = com.elnevia.cjbem.pos.R.string.getting_started;
    public static final int z0 = com.elnevia.cjbem.pos.R.string.something_went_wrong_try_again;
    public static final int E0 = com.elnevia.cjbem.pos.R.string.sign_in_error;

    /**
     * The private constructor keeps the class a holder of constants only.
     */
    private kw5() {
    }
}
