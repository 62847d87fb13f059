package com.synevik.library;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The top customers page ({@link TopCustomersReport}) under the short names its report fragment calls: g(observer) hands
 * on the page's report as an {@link a}.
 */
public final class av7 {
    private final TopCustomersReport page;

    public av7(TopCustomersReport page) {
        this.page = page;
    }

    /** getReport: the report, at once when the page has it, else once loaded (on the main thread). */
    public final void g(g24<a> observer) {
        page.getReport(new ResultCallback<TopCustomersReport.TopCustomersData>() {
            @Override
            public void onSubscribe() {
            }

            @Override
            public void onSuccess(TopCustomersReport.TopCustomersData report) {
                observer.a(new a(report));
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /** The page's report ({@link TopCustomersReport.TopCustomersData}) under its short names. */
    public static final class a {
        private final TopCustomersReport.TopCustomersData report;

        public a(TopCustomersReport.TopCustomersData report) {
            this.report = report;
        }

        public final Map<String, Float> a() {
            return report.getCustomerCounts();
        }
    }
}
