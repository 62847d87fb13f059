/*
 * Gives each report layout a short int name by copying one R.layout id. The field letters skip
 * many values and carry no meaning, so match a field to its layout by the R name on its right.
 */
package com.synevik.library;

/**
 * The report module's layouts under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class su5 {
    public static final int a = com.elnevia.cjbem.pos.R.layout.activity_report_share;
    public static final int f = com.elnevia.cjbem.pos.R.layout.sheet_over_view_report_fragment_f;
    public static final int h = com.elnevia.cjbem.pos.R.layout.sheet_sales_chart_adapter_h;
    public static final int i = com.elnevia.cjbem.pos.R.layout.sheet_report_list_fragment_i;
    public static final int j = com.elnevia.cjbem.pos.R.layout.fragment_category_item_list;
    public static final int k = com.elnevia.cjbem.pos.R.layout.fragment_pie_chart;
    public static final int m = com.elnevia.cjbem.pos.R.layout.fragment_report_list;
    /**
     * A, B, C and D map to the base, revenue, revenue pager and top table fragment layouts.
     */
    public static final int A = com.elnevia.cjbem.pos.R.layout.fragment_reports_base;
    public static final int B = com.elnevia.cjbem.pos.R.layout.fragment_revenue;
    public static final int C = com.elnevia.cjbem.pos.R.layout.fragment_revenue_view_pager;
    public static final int D = com.elnevia.cjbem.pos.R.layout.fragment_top_table;
    public static final int I = com.elnevia.cjbem.pos.R.layout.item_sales_chart;
    public static final int J = com.elnevia.cjbem.pos.R.layout.item_sales_chart_cap_j;
    public static final int L = com.elnevia.cjbem.pos.R.layout.report_layout_cap_l;
    public static final int M = com.elnevia.cjbem.pos.R.layout.report_layout_cap_m;
    public static final int N = com.elnevia.cjbem.pos.R.layout.item_remaining_stocks_report_fragment;
    public static final int P = com.elnevia.cjbem.pos.R.layout.report_layout_cap_p;
    public static final int Q = com.elnevia.cjbem.pos.R.layout.report_layout_cap_q;

    /**
     * Private, so the class only holds constants and is never instantiated.
     */
    private su5() {
    }
}
