package com.synevik.library;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The remaining stocks page ({@link RemainingStocksReportSource}) under the short names its report fragment calls: g(observer) hands
 * on the page's report as an {@link a}.
 */
public final class p76 {
    private final RemainingStocksReportSource page;

    public p76(RemainingStocksReportSource page) {
        this.page = page;
    }

    /** getReport: the report, at once when the page has it, else once loaded (on the main thread). */
    public final void g(g24<a> observer) {
        page.getReport(new ResultCallback<RemainingStocksReportSource.StockReport>() {
            @Override
            public void onSubscribe() {
            }

            @Override
            public void onSuccess(RemainingStocksReportSource.StockReport report) {
                observer.a(new a(report));
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /** The page's report ({@link RemainingStocksReportSource.StockReport}) under its short names. */
    public static final class a {
        private final RemainingStocksReportSource.StockReport report;

        public a(RemainingStocksReportSource.StockReport report) {
            this.report = report;
        }

        public final ArrayList<m76> a() {
            return new ArrayList<>(report.getRows());
        }
    }
}
