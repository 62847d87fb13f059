package com.synevik.library;

import com.elnevia.cjbem.pos.R;

/**
 * Texts shared by the report lists.
 */
public final class ReportConstants {
    private ReportConstants() {
    }

    /** Shown for a sale that has no time. */
    public static final int NO_DATE_TEXT = R.string.report_no_date;

    /*
     * Tab labels of the report pages (SalesListPage.getIconResId): ReportBaseFragment and
     * ReportPagerAdapter read them with getString.
     */
    public static final int OVERVIEW_ICON = R.string.report_tab_overview;
    public static final int salesTabIcon = R.string.report_tab_sales;
    public static final int profitsIcon = R.string.report_tab_profits;
    public static final int TAX_ICON = R.string.report_tab_tax;
    public static final int SOLD_BY_ICON = R.string.report_tab_sold_by;
    public static final int topStocksIcon = R.string.report_tab_top_stocks;
    public static final int topCustomersIcon = R.string.report_tab_top_customers;
    public static final int LOW_STOCKS_ICON = R.string.report_tab_low_stocks;
    public static final int remainingStocksIcon = R.string.report_tab_remaining_stocks;
}
