/*
 * Report page that lists each item variant with positive stock, built from
 * StateValue.allItemsList. getReport serves the cached report when one exists; otherwise the
 * report is built on the AsyncTask executor, stored in cachedReport and handed to the callback on
 * the main thread. Later calls reuse that result without rescanning items. The page also supplies
 * its fragment, title key and icon.
 */
package com.synevik.library;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.eldevio.pos.common.model.FirestoreVariant;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.report.versiontwo.fragment.RemainingStocksReportFragment;

import java.util.ArrayList;

public final class RemainingStocksReportSource extends SalesListPage {

    public static final class StockReport {
        public ArrayList<StockRow> rows = new ArrayList<>();

        public final ArrayList<StockRow> getRows() {
            return this.rows;
        }
    }

    /**
     * Volatile so a report written by the background thread is seen by later getReport calls on
     * other threads; null until the first build finishes.
     */
    public volatile StockReport cachedReport;

    public final void getReport(ResultCallback<StockReport> callback) {
        NullChecks.checkParameterNotNull(callback, "callback");
        // The field is read once so the null check and the callback see the same report; a cached
        // hit calls back synchronously on the caller's thread.
        StockReport report = this.cachedReport;
        if (report != null) {
            NullChecks.checkNotNull(report);
            callback.onResult(report);
        } else {
            loadReportInBackground(callback);
        }
    }

    public final void loadReportInBackground(ResultCallback<StockReport> callback) {
        AsyncTask.execute(() -> RemainingStocksReportSource.computeReportAndDeliver(this, callback));
    }

    public final StockReport buildReport() {
        StockReport report = new StockReport();
        for (Items items : StateValue.allItemsList) {
            for (FirestoreVariant var : items.getPrice_unit()) {
                NullChecks.checkValueNotNull(items, "item");
                NullChecks.checkValueNotNull(var, "variant");
                double quantity = this.getStockValue(items, var);
                // The negated test skips zero, negative and NaN quantities, e.g. 0.0 and -2.0 are
                // dropped while 3.5 becomes a row.
                if (!(quantity > 0.0)) continue;
                report.getRows().add(new StockRow(items, var, quantity));
            }
        }
        return report;
    }

    public final double getStockValue(Items items, FirestoreVariant variant) {
        // Only variants whose getU() is true count; items.getF() then picks between the variant's
        // getF() and getS() values.
        if (variant.getU()) {
            return items.getF() ? variant.getF() : variant.getS();
        }
        return 0.0;
    }

    public static final void computeReportAndDeliver(RemainingStocksReportSource source, ResultCallback callback) {
        NullChecks.checkParameterNotNull(source, "this$0");
        NullChecks.checkParameterNotNull(callback, "$callback");
        StockReport report = source.buildReport();
        // The cache is set before posting, so a getReport call arriving after this point skips the
        // rebuild.
        source.cachedReport = report;
        new Handler(Looper.getMainLooper()).post(() -> RemainingStocksReportSource.deliverReport(callback, report));
    }

    public static final void deliverReport(ResultCallback callback, StockReport report) {
        NullChecks.checkParameterNotNull(callback, "$callback");
        NullChecks.checkParameterNotNull(report, "$report");
        callback.onResult(report);
    }

    @Override
    public Fragment createFragment() {
        return RemainingStocksReportFragment.companion.newInstance();
    }

    @Override
    public String getTitle() {
        return "remainingStocks";
    }

    @Override
    public int getIconResId() {
        return ReportConstants.remainingStocksIcon;
    }
}
