/*
 * Gives each report string a short int name by copying one id from the app's R.string, with no
 * logic of its own, so the text a caller shows changes only when the R entry or the field it reads
 * changes. The field letters carry no meaning and skip some letters (there is no c, g or h), so
 * match a field to its text by the R name on its right, never by its letter.
 */
package com.synevik.library;

/**
 * The report module's strings under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class rw5 {
    public static final int a = com.elnevia.cjbem.pos.R.string.report_others;
    public static final int b = com.elnevia.cjbem.pos.R.string.feature_storefront_reports;
    public static final int d = com.elnevia.cjbem.pos.R.string.report_nothing_to_share;
    public static final int e = com.elnevia.cjbem.pos.R.string.report_tables_label;
    public static final int f = com.elnevia.cjbem.pos.R.string.report_page_title;
    public static final int i = com.elnevia.cjbem.pos.R.string.report_storage_permission_needed;
    /**
     * j, k and l hold the _short empty texts for expired ingredients, expired stock and low stock;
     * the 'no other' texts for these lists are C, D and E, and d0 is a separate one for stock.
     */
    public static final int j = com.elnevia.cjbem.pos.R.string.report_no_expired_ingredients_short;
    public static final int k = com.elnevia.cjbem.pos.R.string.report_no_expired_stock_short;
    public static final int l = com.elnevia.cjbem.pos.R.string.report_no_low_stock_short;
    public static final int m = com.elnevia.cjbem.pos.R.string.report_loading_failed;
    public static final int n = com.elnevia.cjbem.pos.R.string.report_expense_label;
    public static final int o = com.elnevia.cjbem.pos.R.string.report_highest_suffix;
    /**
     * p is the plain 'more' label, and q to u are the forms that name their list: cashiers,
     * customers, expired, low stock and payment modes.
     */
    public static final int p = com.elnevia.cjbem.pos.R.string.report_more;
    public static final int q = com.elnevia.cjbem.pos.R.string.report_more_cashiers;
    public static final int r = com.elnevia.cjbem.pos.R.string.report_more_customers;
    public static final int s = com.elnevia.cjbem.pos.R.string.report_more_expired;
    public static final int t = com.elnevia.cjbem.pos.R.string.report_more_low_stock;
    public static final int u = com.elnevia.cjbem.pos.R.string.report_more_payment_modes;
    /**
     * v, w, x and y are the empty texts for no data, no expenses, no peak period and no data for a
     * period; z through E and d0 cover the 'no other' cases.
     */
    public static final int v = com.elnevia.cjbem.pos.R.string.report_no_data;
    public static final int w = com.elnevia.cjbem.pos.R.string.report_no_expenses;
    public static final int x = com.elnevia.cjbem.pos.R.string.report_no_peak_period;
    public static final int y = com.elnevia.cjbem.pos.R.string.report_no_data_period;
    public static final int z = com.elnevia.cjbem.pos.R.string.report_no_other_cashiers;
    public static final int A = com.elnevia.cjbem.pos.R.string.report_no_other_customers;
    public static final int B = com.elnevia.cjbem.pos.R.string.report_no_other_items;
    public static final int C = com.elnevia.cjbem.pos.R.string.report_no_other_expired_stock;
    public static final int D = com.elnevia.cjbem.pos.R.string.report_no_other_expired_ingredients;
    public static final int E = com.elnevia.cjbem.pos.R.string.report_no_other_low_stock;
    /**
     * F and x0 point at today and yesterday, whose R names lack the report_ prefix that every
     * other field here has.
     */
    public static final int F = com.elnevia.cjbem.pos.R.string.today;
    /**
     * The letters run I, J, K for day, month, week, not in the order day, week, month.
     */
    public static final int I = com.elnevia.cjbem.pos.R.string.report_tab_day;
    public static final int J = com.elnevia.cjbem.pos.R.string.report_tab_month;
    public static final int K = com.elnevia.cjbem.pos.R.string.report_tab_week;
    /**
     * P through a0 are the block headings: average sales, top categories, customers, discount,
     * expired stock, low ingredients, low stock, profit, revenue, sales count, tax and top items.
     */
    public static final int P = com.elnevia.cjbem.pos.R.string.report_avg_sales;
    public static final int Q = com.elnevia.cjbem.pos.R.string.report_top_categories;
    public static final int R = com.elnevia.cjbem.pos.R.string.report_customers;
    public static final int S = com.elnevia.cjbem.pos.R.string.report_discount;
    public static final int T = com.elnevia.cjbem.pos.R.string.report_expired_stock;
    public static final int U = com.elnevia.cjbem.pos.R.string.report_low_ingredients;
    public static final int V = com.elnevia.cjbem.pos.R.string.report_low_stock;
    public static final int W = com.elnevia.cjbem.pos.R.string.report_profit;
    public static final int X = com.elnevia.cjbem.pos.R.string.report_revenue;
    public static final int Y = com.elnevia.cjbem.pos.R.string.report_sales_count;
    public static final int Z = com.elnevia.cjbem.pos.R.string.report_tax;
    public static final int a0 = com.elnevia.cjbem.pos.R.string.report_top_items;
    public static final int d0 = com.elnevia.cjbem.pos.R.string.report_no_other_stock;
    public static final int e0 = com.elnevia.cjbem.pos.R.string.report_share_failed;
    /**
     * f0 labels the group-by choice, and h0, i0 and j0 are its category, item and variant options;
     * g0 between them is the sort-by-amount label.
     */
    public static final int f0 = com.elnevia.cjbem.pos.R.string.report_group_by;
    public static final int g0 = com.elnevia.cjbem.pos.R.string.report_sort_by_amount;
    public static final int h0 = com.elnevia.cjbem.pos.R.string.report_group_by_category;
    public static final int i0 = com.elnevia.cjbem.pos.R.string.report_group_by_item;
    public static final int j0 = com.elnevia.cjbem.pos.R.string.report_group_by_variant;
    public static final int x0 = com.elnevia.cjbem.pos.R.string.yesterday;
    public static final int y0 = com.elnevia.cjbem.pos.R.string.report_date_range_too_long;

    /**
     * Private, so the class is only a holder of constants and is never instantiated.
     */
    private rw5() {
    }
}
