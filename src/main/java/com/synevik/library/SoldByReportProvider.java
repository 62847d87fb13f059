/*
 * Provides the report page that totals sales per user. requestReport returns the cached report
 * when one exists. Otherwise it fetches sales for SampleSaleProvider's date range and builds the
 * report on a background task. It stores the result in cachedReport, then delivers it to the
 * callback on the main thread.
 */
package com.synevik.library;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.report.versiontwo.fragment.SoldByReportFragment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SoldByReportProvider extends SalesListPage {
    /**
     * Written on the background task and read on the caller's thread. Once it is set,
     * requestReport never fetches again in this class.
     */
    public volatile SoldByReportData cachedReport;


    public static final class SoldByReportData {
        public List<UserSalesRow> items = new ArrayList<>();

        public final List<UserSalesRow> getItems() {
            return items;
        }

        public final void setItems(List<UserSalesRow> items) {
            Intrinsics.h(items, "<set-?>");
            this.items = items;
        }
    }

    @Override
    public Fragment createFragment() {
        return SoldByReportFragment.companion.newInstance();
    }

    @Override
    public String getTitle() {
       return "soldBy";
    }

    @Override
    public int getIconResId() {
        return ReportConstants.SOLD_BY_ICON;
    }

    public final void fetchReportAsync(ResultCallback<SoldByReportData> callback) {
        Intrinsics.h(callback, "callback");
        SampleSaleProvider sampleSaleProvider = SampleSaleProvider.INSTANCE;
        sampleSaleProvider.fetchSalesBetween(sampleSaleProvider.getRangeStart(), sampleSaleProvider.getRangeEnd(), new SalesListener() {
            @Override
            public void onSalesLoaded(List<Sale> sales) {
                Intrinsics.h(sales, "sales");
                // Aggregation runs off the calling thread, so large sale lists do not block the
                // loader's callback thread.
                AsyncTask.execute(() -> {
                    SoldByReportData report = buildReport(sales);
                    // The cache is filled before the callback is posted, so a request made from
                    // inside the callback hits the cache.
                    cachedReport = report;
                    // Results are handed over on the main looper, so the callback may touch UI
                    // state.
                    new Handler(Looper.getMainLooper()).post(() ->
                            callback.onResult(report)
                    );
                });
            }
        });
    }

    public final SoldByReportData buildReport(List<Sale> sales) {
        SoldByReportData report = new SoldByReportData();
        // Rows are keyed by the creating user's id, and the cashier name comes from that user's
        // first sale seen.
        Map<String, UserSalesRow> aggregatedMap = new LinkedHashMap<>();
        for (Sale sale : sales) {
            UserSalesRow row;
            if (aggregatedMap.containsKey(sale.getCreatedByUserId())) {
                UserSalesRow existingRow = aggregatedMap.get(sale.getCreatedByUserId());
                Intrinsics.e(existingRow);
                row = existingRow;
            } else {
                row = new UserSalesRow(sale.getCreatedByUserId(), sale.state.getCashierName(), 0.0);
            }
            // For example, sales (u1, 10.0), (u2, 5.0), (u1, 2.5) leave u1 at 12.5 and u2 at 5.0,
            // and after sorting u1 is listed first.
            row.setTotal(row.getTotal() + sale.state.getTotalAmount());
            // The put is required for a new row and has no effect on one already in the map.
            aggregatedMap.put(sale.getCreatedByUserId(), row);
        }
        report.setItems(CollectionUtils.toList(aggregatedMap.values()));
        List<UserSalesRow> rows = report.getItems();
        
        // A list with zero or one row is already in order, so sorting is skipped.
        if (rows.size() > 1) {
            ListSorter.sort(rows, new AmountComparator());
        }
        
        return report;
    }

    public final void requestReport(ResultCallback<SoldByReportData> callback) {
        Intrinsics.h(callback, "callback");
        // A cached report is delivered synchronously on the caller's thread, unlike the fetch
        // path, which posts later to the main thread.
        if (cachedReport != null) {
            SoldByReportData report = cachedReport;
            Intrinsics.e(report);
            callback.onResult(report);
        } else {
            fetchReportAsync(callback);
        }
    }

    // Orders rows by total, highest first.
    public static final class AmountComparator<T> implements Comparator {
        @Override
        public final int compare(Object obj, Object obj2) {
            // The second row's total is passed first, which reverses the comparison.
            return NumberComparator.compare((((UserSalesRow) obj2).getTotal()), (((UserSalesRow) obj).getTotal()));
        }
    }
}
