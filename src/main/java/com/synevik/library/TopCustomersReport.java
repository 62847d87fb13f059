/*
 * Report page that counts sales per customer. getReport answers from the volatile cache when it is
 * filled. Otherwise loadReport fetches sales for the SampleSaleProvider range, builds the counts
 * on a background AsyncTask thread, stores them in the cache and posts the callback to the main
 * thread.
 */
package com.synevik.library;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.report.versiontwo.fragment.TopCustomersReportFragment;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TopCustomersReport extends SalesListPage {

    /**
     * Volatile so a report written on the background thread is seen by later getReport calls on
     * other threads; once set, it is never cleared here.
     */
    public volatile TopCustomersData reportCache;

    @Override
    public String getTitle() {
        return "topCustomers";
    }

    @Override
    public int getIconResId() {
        return ReportConstants.topCustomersIcon;
    }

    @Override
    public Fragment createFragment() {
        return TopCustomersReportFragment.Companion.newInstance();
    }

    public final void getReport(final ResultCallback<TopCustomersData> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        TopCustomersData cached = reportCache;
        // A cached report is delivered synchronously on the caller's thread, whereas a fresh load
        // always calls back on the main thread.
        if (cached != null) {
            Intrinsics.checkNotNull(cached);
            callback.onResult(cached);
            return;
        }
        loadReport(callback);
    }

    public final void loadReport(final ResultCallback<TopCustomersData> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        SampleSaleProvider.INSTANCE.fetchSalesBetween(SampleSaleProvider.INSTANCE.getRangeStart(), SampleSaleProvider.INSTANCE.getRangeEnd(), new SalesListener() {
            @Override
            public void onSalesLoaded(List<Sale> sales) {
                Intrinsics.checkNotNullParameter(sales, "sales");
                // Counting runs off the thread that delivered the sales; only the callback goes
                // back to the main Looper.
                AsyncTask.execute(() -> {
                    TopCustomersData report = buildReport(sales);

                    reportCache = report;
                    new Handler(Looper.getMainLooper()).post(() -> callback.onResult(report));
                });

            }
        });
    }

    public final TopCustomersData buildReport(final List<Sale> sales) {
        TopCustomersReport.TopCustomersData report = new TopCustomersReport.TopCustomersData();
        // Sales without a customer id are skipped, and each other sale adds 1 to its customer's
        // float count. For sales by A, B, A and one with no id, the map is {A=2.0, B=1.0}, kept in
        // first-seen order by the LinkedHashMap and not sorted.
        for (Sale sale : sales) {
            if (sale.state.getCustomerId() != null) {
                float count = 0.0f;
                if (report.getCustomerCounts().containsKey(sale.state.getCustomerId())) {
                    Object count_object = report.getCustomerCounts().get(sale.state.getCustomerId());
                    Intrinsics.checkNotNull(count_object);
                    count = ((Number) count_object).floatValue();
                }
                Map<String, Float> customerCounts = report.getCustomerCounts();
                String customerId = sale.state.getCustomerId();
                Intrinsics.checkNotNull(customerId);
                customerCounts.put(customerId, Float.valueOf(count + 1));
            }
        }

        return report;
    }


    public static final class TopCustomersData  {

        public Map<String, Float> customerCounts;

        public TopCustomersData() {
            customerCounts = new LinkedHashMap<>();
        }

        public final Map<String, Float> getCustomerCounts() {
            return customerCounts;
        }
    }
}
