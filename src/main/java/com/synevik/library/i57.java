package com.synevik.library;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The sold-by page ({@link SoldByReportProvider}) under the short names its report fragment calls: g(observer) hands
 * on the page's report as an {@link a}.
 */
public final class i57 {
    private final SoldByReportProvider page;

    public i57(SoldByReportProvider page) {
        this.page = page;
    }

    /** requestReport: the report, at once when the page has it, else once loaded (on the main thread). */
    public final void g(g24<a> observer) {
        page.requestReport(new ResultCallback<SoldByReportProvider.SoldByReportData>() {
            @Override
            public void onSubscribe() {
            }

            @Override
            public void onSuccess(SoldByReportProvider.SoldByReportData report) {
                observer.a(new a(report));
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /** The page's report ({@link SoldByReportProvider.SoldByReportData}) under its short names. */
    public static final class a {
        private final SoldByReportProvider.SoldByReportData report;

        public a(SoldByReportProvider.SoldByReportData report) {
            this.report = report;
        }

        public final List<h57> a() {
            return new ArrayList<>(report.getItems());
        }
    }
}
