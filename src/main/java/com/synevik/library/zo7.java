package com.synevik.library;

import java.util.ArrayList;

/**
 * The tax page ({@link TaxReportTab}) under the short names its report fragment calls: s(grouping) picks
 * hourly, weekly or monthly periods (named by {@link g}), p(observer) hands on the report for that
 * grouping as a {@link b}.
 */
public final class zo7 {
    private final TaxReportTab page;

    public zo7(TaxReportTab page) {
        this.page = page;
    }

    /** setMode */
    public final void s(String grouping) {
        page.setMode(grouping);
    }

    /** getData: the report of the current grouping, at once when loaded, else once loaded. */
    public final void p(g24<b> observer) {
        page.getData(new ResultCallback<TaxReportTab.TaxSeries>() {
            @Override
            public void onSubscribe() {
            }

            @Override
            public void onSuccess(TaxReportTab.TaxSeries report) {
                observer.a(new b(report));
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /** The report of one grouping under its short names: a() its periods, b() the grouping. */
    public static final class b {
        private final TaxReportTab.TaxSeries report;

        public b(TaxReportTab.TaxSeries report) {
            this.report = report;
        }

        public final ArrayList<yo7> a() {
            return new ArrayList<>(report.getBuckets());
        }

        public final String b() {
            return report.getMode();
        }
    }

    /** The groupings (named as {@code g.a()} hourly, {@code g.b()} monthly, {@code g.c()} weekly). */
    public static final a g = new a();

    /** The names of the groupings. */
    public static final class a {
        private a() {
        }

        public final String a() {
            return TaxReportTab.MODE_HOURLY;
        }

        public final String b() {
            return TaxReportTab.MODE_MONTHLY;
        }

        public final String c() {
            return TaxReportTab.MODE_WEEKLY;
        }
    }
}
