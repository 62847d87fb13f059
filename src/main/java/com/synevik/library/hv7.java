package com.synevik.library;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The top stocks page ({@link TopStocksReportProvider}) under the short names its report fragment calls: g(observer) hands
 * on the page's report as an {@link a}.
 */
public final class hv7 {
    private final TopStocksReportProvider page;

    public hv7(TopStocksReportProvider page) {
        this.page = page;
    }

    /** getReport: the report, at once when the page has it, else once loaded (on the main thread). */
    public final void g(g24<a> observer) {
        page.getReport(new ResultCallback<TopStocksReportProvider.Report>() {
            @Override
            public void onSubscribe() {
            }

            @Override
            public void onSuccess(TopStocksReportProvider.Report report) {
                observer.a(new a(report));
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /** The page's report ({@link TopStocksReportProvider.Report}) under its short names. */
    public static final class a {
        private final TopStocksReportProvider.Report report;

        public a(TopStocksReportProvider.Report report) {
            this.report = report;
        }

        public final List<gv7> a() {
            return new ArrayList<>(report.getItems());
        }
    }
}
