/*
 * A report page that totals the quantity sold per stock item. getReport answers from cachedReport
 * when one exists. Otherwise loadSales fetches sales for the provider's range and builds the
 * report on a background thread with buildReport. It stores the result in cachedReport and posts
 * it to the callback on the main thread. Once it is cached, later getReport calls return it
 * without reloading.
 */
package com.synevik.library;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.common.model.SaleItem;
import com.eldevio.pos.report.versiontwo.fragment.TopStocksReportFragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TopStocksReportProvider extends SalesListPage {

    /**
     * volatile, so a report written by the background thread is visible to getReport on other
     * threads.
     */
    public volatile Report cachedReport;

    @Override
    public Fragment createFragment() {
        return TopStocksReportFragment.factory.create();
    }

    @Override
    public String getTitle() {
        return "topStocks";
    }

    @Override
    public int getIconResId() {
        return ReportConstants.topStocksIcon;
    }

    public final void loadSales(final ResultCallback<Report> callback) {
        SampleSaleProvider sampleSaleProvider = SampleSaleProvider.INSTANCE;
        sampleSaleProvider.fetchSalesBetween(
                sampleSaleProvider.getRangeStart(),
                sampleSaleProvider.getRangeEnd(),
                new SalesListener() {
                    @Override
                    public void onSalesLoaded(List<Sale> sales) {
                        // Build the report off the main thread, then deliver it on the main thread.
                        AsyncTask.execute(() -> {
                            Report report = buildReport(sales);
                            // The report is cached before it is posted, so a getReport running
                            // meanwhile already finds it.
                            cachedReport = report;
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.post(() -> callback.onResult(report));
                        });
                    }
                }
        );
    }

    public final Report buildReport(List<Sale> sales) {
        Report report = new Report();
        Map summaries = new LinkedHashMap();

        for (Sale sale : sales) {
            for (SaleItem item : sale.state.getItems()) {
                StockItemSummary summary;
                // Summaries are keyed by item id, so the same item across sales adds into one
                // entry. Quantities 2 and 3 for one id give 5.0, and the name comes from the first
                // occurrence.
                if (summaries.containsKey(item.getItemId())) {
                    Object existing = summaries.get(item.getItemId());
                    Intrinsics.checkNotNull(existing);
                    summary = (StockItemSummary) existing;
                } else {
                    summary = new StockItemSummary(item.getItemId(), item.getItemName(), 0.0D);
                }
                summary.setQuantity(summary.getQuantity() + (double) item.getQuantity());
                // Putting an existing key again keeps its first position, so items stay in the
                // order they first appeared.
                summaries.put(item.getItemId(), summary);
            }
        }

        report.setItems(CollectionUtils.toList(summaries.values()));
        return report;
    }

    public final void getReport(ResultCallback<Report> callback) {
        Report report = cachedReport;
        if (report != null) {
            Intrinsics.checkNotNull(report);
            callback.onResult(report);
        } else {
            loadSales(callback);
        }
    }

    public static final class Report {
        public List<StockItemSummary> items = new ArrayList<>();

        public final List<StockItemSummary> getItems() {
            return items;
        }

        /**
         * Replaces the item list outright instead of adding to the default empty list.
         */
        public final void setItems(List<StockItemSummary> list) {
            items = list;
        }
    }
}
