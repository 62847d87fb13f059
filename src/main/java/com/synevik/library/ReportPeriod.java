package com.synevik.library;

/** The tax page's groupings under the name its code also calls them by: {@link TaxReportTab.Companion}. */
public final class ReportPeriod {
    public static final TaxReportTab.Companion Companion = TaxReportTab.Companion;

    private ReportPeriod() {
    }
}
