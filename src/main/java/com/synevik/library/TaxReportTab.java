/*
 * A report page that groups sales into tax buckets by hour of day, day of week or day of month,
 * all computed in UTC. getData answers from three cached series once loaded is set. Otherwise
 * loadSales fetches the provider's range, builds all three series on a background thread, sets
 * loaded, and posts the series for the current mode to the main thread. Buckets are keyed by
 * period index and appended in the order sales first reach them, so a series is not sorted by key.
 */
package com.synevik.library;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.report.versiontwo.fragment.TaxReportFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class TaxReportTab extends SalesListPage {

    public static final Companion Companion = new Companion(null);

    public static final String MODE_HOURLY = "hourly";
    public static final String MODE_MONTHLY = "monthly";
    public static final String MODE_WEEKLY = "weekly";

    public TaxSeries cachedHourlyData;
    public TaxSeries cachedMonthlyData;
    public TaxSeries cachedWeeklyData;
    /**
     * Volatile, so a thread that reads true also sees the three caches, which are written before
     * this flag.
     */
    public volatile boolean loaded;

    public String mode = MODE_HOURLY;

    public final TaxSeries buildBuckets(List<Sale> sales, String mode) {
        TaxSeries aggregated = new TaxSeries(mode);

        for (Sale sale : sales) {
            if (Checks.equal(mode, MODE_HOURLY)) {
                // Cutting to a multiple of 86,400,000 ms gives UTC midnight, and hour counts whole
                // hours since then. Example: ts 90,000,000 gives dayStart 86,400,000 and hour
                // (90,000,000 - 86,400,000) / 3,600,000 = 1.
                long dayStart = sale.state.getCreatedClientTs() - (sale.state.getCreatedClientTs() % 86400000L);
                int hour = (int) ((sale.state.getCreatedClientTs() - (sale.state.getCreatedClientTs() % 3600000L) - dayStart) / 3600000L);

                // Linear search for a bucket with this key; a new one is appended on first use, so
                // each key appears at most once.
                TaxBucket bucket = aggregated.getBuckets().stream()
                        .filter(b -> b.getKey() == hour)
                        .findFirst()
                        .orElse(null);

                if (bucket == null) {
                    bucket = new TaxBucket(hour);
                    aggregated.getBuckets().add(bucket);
                }

                bucket.add(sale);
            } else if (Checks.equal(mode, MODE_WEEKLY)) {
                long dayStart = sale.state.getCreatedClientTs() - (sale.state.getCreatedClientTs() % 86400000L);
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                // Calendar reads this UTC midnight in UTC. DAY_OF_WEEK runs from
                // 1 (Sunday) to 7.
                calendar.setTime(new Date(dayStart));
                int weekday = calendar.get(Calendar.DAY_OF_WEEK);

                TaxBucket bucket = aggregated.getBuckets().stream()
                        .filter(b -> b.getKey() == weekday)
                        .findFirst()
                        .orElse(null);

                if (bucket == null) {
                    bucket = new TaxBucket(weekday);
                    aggregated.getBuckets().add(bucket);
                }

                bucket.add(sale);
            } else if (Checks.equal(mode, MODE_MONTHLY)) {
                long dayStart = sale.state.getCreatedClientTs() - (sale.state.getCreatedClientTs() % 86400000L);
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.setTime(new Date(dayStart));
                // Only the day number is used, so sales on the same date in different months share
                // one bucket, and likewise weekdays across weeks.
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

                TaxBucket bucket = aggregated.getBuckets().stream()
                        .filter(b -> b.getKey() == dayOfMonth)
                        .findFirst()
                        .orElse(null);

                if (bucket == null) {
                    bucket = new TaxBucket(dayOfMonth);
                    aggregated.getBuckets().add(bucket);
                }

                bucket.add(sale);
            }
        }

        // A mode matching none of the three constants leaves the series empty.
        return aggregated;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(ConstructorMarker marker) {
            this();
        }

        public final String hourlyMode() {
            return TaxReportTab.MODE_HOURLY;
        }

        public final String monthlyMode() {
            return TaxReportTab.MODE_MONTHLY;
        }

        public final String weeklyMode() {
            return TaxReportTab.MODE_WEEKLY;
        }
    }

    public final String getMode() {
        return mode;
    }

    public final void setMode(String str) {
        Checks.checkParam(str, "<set-?>");
        this.mode = str;
    }

    public final void loadSales(final ResultCallback<TaxSeries> callback) {
        SampleSaleProvider provider = SampleSaleProvider.INSTANCE;
        // The whole configured range is fetched once, and all three series are built from that one
        // list.
        provider.fetchSalesBetween(provider.getRangeStart(), provider.getRangeEnd(), new SalesListener() {
            @Override
            public void onSalesLoaded(final List<Sale> sales) {
                Checks.checkParam(sales, "sales");
                final TaxReportTab self = TaxReportTab.this;
                // The bucketing runs off the main thread, and the Handler on the main looper
                // brings the result back so callback runs on the UI thread.
                AsyncTask.execute(() -> {
                    // buildBuckets runs on a background thread
                    self.cachedHourlyData = self.buildBuckets(sales, TaxReportTab.Companion.hourlyMode());
                    self.cachedWeeklyData = self.buildBuckets(sales, TaxReportTab.Companion.weeklyMode());
                    self.cachedMonthlyData = self.buildBuckets(sales, TaxReportTab.Companion.monthlyMode());

                    self.loaded = true;
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        TaxSeries data;

                        String mode = self.getMode();
                        // The mode is read when the result is delivered, so a setMode during
                        // loading decides which cache is returned; an unknown mode falls back to
                        // hourly.
                        if (Checks.equal(mode, ReportPeriod.Companion.hourlyMode()))
                            data = self.cachedHourlyData;
                        else if (Checks.equal(mode, ReportPeriod.Companion.weeklyMode()))
                            data = self.cachedWeeklyData;
                        else if (Checks.equal(mode, ReportPeriod.Companion.monthlyMode()))
                            data = self.cachedMonthlyData;
                        else
                            data = self.cachedHourlyData;
                        callback.onResult(data);
                    });
                });
            }
        });
    }

    @Override
    public Fragment createFragment() {
        return TaxReportFragment.companion.newInstance();
    }

    @Override
    public String getTitle() {
        return "tax";
    }

    @Override
    public int getIconResId() {
        return ReportConstants.TAX_ICON;
    }

    public final void getData(ResultCallback<TaxSeries> callback) {
        Checks.checkParam(callback, "callback");
        // Until loaded is set, every call starts loadSales, which fetches again and rebuilds all
        // three series.
        if (loaded) {
            TaxSeries data;
            String mode = getMode();
            if (Checks.equal(mode, ReportPeriod.Companion.hourlyMode()))
                data = cachedHourlyData;
            else if (Checks.equal(mode, ReportPeriod.Companion.weeklyMode()))
                data = cachedWeeklyData;
            else if (Checks.equal(mode, ReportPeriod.Companion.monthlyMode()))
                data = cachedMonthlyData;
            else
                data = cachedHourlyData;
            callback.onResult(data);
        } else {
            loadSales(callback);
        }
    }

    public static final class TaxSeries {
        public final String mode;
        /**
         * Filled by buildBuckets in first-seen order.
         */
        public ArrayList<TaxBucket> buckets = new ArrayList<>();

        public TaxSeries(String mode) {
            Checks.checkParam(mode, "mode");
            this.mode = mode;
        }

        public final ArrayList<TaxBucket> getBuckets() {
            return buckets;
        }

        public final String getMode() {
            return mode;
        }
    }
}
