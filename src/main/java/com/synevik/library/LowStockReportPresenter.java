/*
 * Produces a low-stock report page: it supplies the page's icon, title and fragment, and builds
 * the report asynchronously on request. getReportAsync returns the cached report at once if one
 * exists. Otherwise fetchReport asks SampleSaleProvider for sales in its range, builds the report
 * on the AsyncTask executor, stores it in cachedReport and posts the result to the main thread.
 * The report itself is built from the entries of StateValue.lowStock.
 */
package com.synevik.library;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.report.versiontwo.fragment.LowStocksReportFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LowStockReportPresenter extends SalesListPage {
    /**
     * Written on a background thread and read by callers; volatile makes the written report
     * visible across threads.
     */
    public volatile LowStockReport cachedReport;

    public static final class LowStockReport {
        public ArrayList<LowStockItem> items = new ArrayList<>();

        public LowStockReport() {
        }

        public final ArrayList<LowStockItem> getItems() {
            return this.items;
        }
    }

    @Override
    public int getIconResId() {
        return ReportConstants.LOW_STOCKS_ICON;
    }

    @Override
    public String getTitle() {
        return "lowStocks";
    }

    @Override
    public Fragment createFragment() {
        return LowStocksReportFragment.Companion.newInstance();
    }

    public final void getReportAsync(ResultCallback<LowStockReport> callback) {

        Intrinsics.checkNotNullParameter(callback, "callback");
        // A cached report is passed to the callback synchronously, on the caller's thread.
        if (this.cachedReport != null) {
            callback.onResult(this.cachedReport);
        } else {
            fetchReport(callback);
        }
    }

    public final void fetchReport(ResultCallback<LowStockReport> callback) {

        Intrinsics.checkNotNullParameter(callback, "callback");

        SampleSaleProvider.INSTANCE.fetchSalesBetween(SampleSaleProvider.INSTANCE.getRangeStart(), SampleSaleProvider.INSTANCE.getRangeEnd(), new SalesListener() {

            @Override
            public void onSalesLoaded(List<Sale> sales) {

                Intrinsics.checkNotNullParameter(sales, "sales");

                LowStockReportPresenter presenter = LowStockReportPresenter.this;
                // Building runs off the thread that delivered the sales.
                AsyncTask.execute(() -> processReport(presenter, sales, callback));
            }
        });
    }

    public static void processReport(LowStockReportPresenter presenter, List sales, ResultCallback callback) {

        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(sales, "$sales");
        Intrinsics.checkNotNullParameter(callback, "$callback");

        LowStockReport report = presenter.buildReport(sales);
        // Cached before delivery, so a request that arrives while the post is pending is answered
        // from the cache.
        presenter.cachedReport = report;

        // Results are delivered on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> deliverReport(callback, report));
    }

    private static void deliverReport(ResultCallback callback, LowStockReport report) {
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(report, "$report");

        callback.onResult(report);
    }

    public final LowStockReport buildReport(List<Sale> list) {

        LowStockReport report = new LowStockReport();

        for (Map.Entry<String, Float> entry : StateValue.lowStock.entrySet()) {

            // Keys have the form "<first>__<second>".
            List<String> parts = StringUtilsKt.split(entry.getKey(), new String[]{"__"}, false, 0, 6, null);

            // A key with no "__" leaves one part, and get(1) throws. For key "a__b" with value
            // 3.0, the item is ("a", "b", 3.0f).
            report.getItems().add(new LowStockItem((String) parts.get(0), (String) parts.get(1), entry.getValue().floatValue()));
        }

        return report;
    }
}
