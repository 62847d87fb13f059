package com.synevik.library;

import java.util.ArrayList;

/**
 * The profit page ({@link ProfitReportCache}) under the short names its report fragment calls: s(grouping) picks
 * hourly, weekly or monthly periods (named by {@link g}), p(observer) hands on the report for that
 * grouping as a {@link b}.
 */
public final class oi5 {
    private final ProfitReportCache page;

    public oi5(ProfitReportCache page) {
        this.page = page;
    }

    /** setMode */
    public final void s(String grouping) {
        page.setMode(grouping);
    }

    /** getReportData: the report of the current grouping, at once when loaded, else once loaded. */
    public final void p(g24<b> observer) {
        page.getReportData(new ResultCallback<ProfitReportCache.GroupedData>() {
            @Override
            public void onSubscribe() {
            }

            @Override
            public void onSuccess(ProfitReportCache.GroupedData report) {
                observer.a(new b(report));
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /** The report of one grouping under its short names: a() its periods, b() the grouping. */
    public static final class b {
        private final ProfitReportCache.GroupedData report;

        public b(ProfitReportCache.GroupedData report) {
            this.report = report;
        }

        public final ArrayList<ji5> a() {
            return profitPeriods(report);
        }

        public final String b() {
            return report.getMode();
        }

        private static ArrayList<ji5> profitPeriods(ProfitReportCache.GroupedData report) {
            ArrayList<ji5> periods = new ArrayList<>();
            for (SalesSummary summary : report.getBuckets()) {
                periods.add(new ji5(summary));
            }
            return periods;
        }
    }

    /** The groupings (named as {@code g.a()} hourly, {@code g.b()} monthly, {@code g.c()} weekly). */
    public static final a g = new a();

    /** The names of the groupings. */
    public static final class a {
        private a() {
        }

        public final String a() {
            return ProfitReportCache.HOURLY_MODE;
        }

        public final String b() {
            return ProfitReportCache.MONTHLY_MODE;
        }

        public final String c() {
            return ProfitReportCache.WEEKLY_MODE;
        }
    }
}
