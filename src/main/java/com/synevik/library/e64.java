package com.synevik.library;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The low stocks page ({@link LowStockReportPresenter}) under the short names its report fragment calls: g(observer) hands
 * on the page's report as an {@link a}.
 */
public final class e64 {
    private final LowStockReportPresenter page;

    public e64(LowStockReportPresenter page) {
        this.page = page;
    }

    /** getReportAsync: the report, at once when the page has it, else once loaded (on the main thread). */
    public final void g(g24<a> observer) {
        page.getReportAsync(new ResultCallback<LowStockReportPresenter.LowStockReport>() {
            @Override
            public void onSubscribe() {
            }

            @Override
            public void onSuccess(LowStockReportPresenter.LowStockReport report) {
                observer.a(new a(report));
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /** The page's report ({@link LowStockReportPresenter.LowStockReport}) under its short names. */
    public static final class a {
        private final LowStockReportPresenter.LowStockReport report;

        public a(LowStockReportPresenter.LowStockReport report) {
            this.report = report;
        }

        public final ArrayList<d64> a() {
            return new ArrayList<>(report.getItems());
        }
    }
}
