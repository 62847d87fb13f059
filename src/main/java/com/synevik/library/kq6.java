package com.synevik.library;

import java.util.ArrayList;

/**
 * The sales page ({@link SalesReportTab}) under the short names its report fragment calls: s(grouping) picks
 * hourly, weekly or monthly periods (named by {@link g}), p(observer) hands on the report for that
 * grouping as a {@link b}.
 */
public final class kq6 {
    private final SalesReportTab page;

    public kq6(SalesReportTab page) {
        this.page = page;
    }

    /** setMode */
    public final void s(String grouping) {
        page.setMode(grouping);
    }

    /** fetchData: the report of the current grouping, at once when loaded, else once loaded. */
    public final void p(g24<b> observer) {
        page.fetchData(new ResultCallback<SalesReportTab.ModeBucket>() {
            @Override
            public void onSubscribe() {
            }

            @Override
            public void onSuccess(SalesReportTab.ModeBucket report) {
                observer.a(new b(report));
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /** The report of one grouping under its short names: a() its periods, b() the grouping. */
    public static final class b {
        private final SalesReportTab.ModeBucket report;

        public b(SalesReportTab.ModeBucket report) {
            this.report = report;
        }

        public final ArrayList<com.eldevio.pos.report.versiontwo.types.models.SalesEntry> a() {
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
            return SalesReportTab.HOURLY;
        }

        public final String b() {
            return SalesReportTab.MONTHLY;
        }

        public final String c() {
            return SalesReportTab.WEEKLY;
        }
    }
}
