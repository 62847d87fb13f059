/*
 * Provides the profit report page and caches sales grouped three ways: by UTC hour of day, by UTC
 * day of week and by UTC day of month. The first getReportData call fetches sales through
 * SampleSaleProvider. It then builds all three groupings on a background executor, stores them,
 * sets loaded and delivers the grouping for the current mode on the main thread. After that, calls
 * answer at once from the cache on the caller's thread. The mode field chooses which grouping is
 * delivered, and changing it never triggers a rebuild.
 */
package com.synevik.library;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;

import androidx.fragment.app.Fragment;

import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.report.versiontwo.fragment.ProfitReportFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public final class ProfitReportCache extends SalesListPage {

    /**
     * Result of one grouping pass: the mode it was built for and the list of buckets, one
     * SalesSummary per distinct key.
     */
    public static final class GroupedData {

        public ArrayList<SalesSummary> buckets;
        public final String mode;

        public GroupedData(String mode) {
            Intrinsics.checkNotNullParameter(mode, "mode");
            this.mode = mode;
            this.buckets = new ArrayList<SalesSummary>();
        }

        public final ArrayList<SalesSummary> getBuckets() {
            return this.buckets;
        }

        public final String getMode() {
            return this.mode;
        }
    }

    /**
     * Exposes the three mode strings through getters; the constructor taking a marker just
     * delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getHourlyMode() {
            return ProfitReportCache.HOURLY_MODE;
        }

        public final String getMonthlyMode() {
            return ProfitReportCache.MONTHLY_MODE;
        }

        public final String getWeeklyMode() {
            return ProfitReportCache.WEEKLY_MODE;
        }
    }

    public static final Companion companion = new Companion(null);

    public static final String HOURLY_MODE = "hourly";
    public static final String WEEKLY_MODE = "weekly";
    public static final String MONTHLY_MODE = "monthly";

    /**
     * Volatile and written only after all three cache fields are set. A thread that reads true
     * therefore also sees the three groupings.
     */
    public volatile boolean loaded;
    /**
     * Compared against the keys in SalesReportTab.keys when choosing a cached grouping, not
     * against the constants in this class.
     */
    public String mode = HOURLY_MODE;
    public GroupedData cachedHourlyData;
    public GroupedData cachedWeeklyData;
    public GroupedData cachedMonthlyData;

    /**
     * When loaded, it picks the cached grouping matching the mode and calls back right away on the
     * calling thread. A mode that matches none of the three keys falls back to the hourly
     * grouping. A selected cache that is still null throws an uninitialized-property exception
     * instead of returning null. When not loaded, the answer arrives later through loadAndCache.
     */
    public final void getReportData(ResultCallback<GroupedData> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (loaded) {
            String currentMode = mode;
            SalesReportTab.ModeKeys keys = SalesReportTab.keys;

            GroupedData result = null;
            if (Intrinsics.areEqual(currentMode, keys.getHourlyKey())) {
                result = cachedHourlyData;
                if (result == null)
                    Intrinsics.throwUninitializedPropertyAccessException("cachedHourlyData");
            } else if (Intrinsics.areEqual(currentMode, keys.getWeeklyKey())) {
                result = cachedWeeklyData;
                if (result == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cachedWeeklyData");
                }
            } else if (Intrinsics.areEqual(currentMode, keys.getMonthlyKey())) {
                result = cachedMonthlyData;
                if (result == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cachedMonthlyData");
                }
            } else {
                result = cachedHourlyData;
                if (result == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cachedHourlyData");
                }
            }
            callback.onResult(result);
        } else {
            // Each call made while loaded is still false starts its own fetch and its own grouping
            // work.
            loadAndCache(callback);
        }
    }

    @Override
    public int getIconResId() {
        return ReportConstants.profitsIcon;
    }

    @Override
    public String getTitle() {
        return "profits";
    }

    @Override
    public Fragment createFragment() {
        return ProfitReportFragment.companion.newInstance();
    }

    /**
     * Asks the provider for sales between its own range start and end. When they arrive, it builds
     * the three groupings in turn on AsyncTask's executor, each one a separate pass over the full
     * sales list.
     */
    public final void loadAndCache(ResultCallback<GroupedData> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        SampleSaleProvider provider = SampleSaleProvider.INSTANCE;
        provider.fetchSalesBetween(provider.getRangeStart(), provider.getRangeEnd(), new SalesListener() {
            @Override
            public void onSalesLoaded(List<Sale> sales) {
                Intrinsics.checkNotNullParameter(sales, "sales");
                ProfitReportCache profitCache = ProfitReportCache.this;

                // Grouping runs off the main thread; the result is delivered back on the main thread
                AsyncTask.execute(() -> {
                    ProfitReportCache.Companion companion = ProfitReportCache.companion;

                    GroupedData hourly = access$buildGroupedData(profitCache, sales, companion.getHourlyMode());
                    access$setCachedHourlyData$p(profitCache, hourly);

                    GroupedData weekly = access$buildGroupedData(profitCache, sales, companion.getWeeklyMode());
                    access$setCachedWeeklyData$p(profitCache, weekly);

                    GroupedData monthly = access$buildGroupedData(profitCache, sales, companion.getMonthlyMode());
                    access$setCachedMonthlyData$p(profitCache, monthly);

                    // Set only after the three caches are stored, which lets getReportData trust
                    // the caches once it sees loaded.
                    access$setLoaded$p(profitCache, true);

                    // The mode is read when the posted task runs on the main thread, so a setMode
                    // made during grouping decides which grouping the callback gets.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        GroupedData result = null;

                        String currentMode = profitCache.getMode();
                        SalesReportTab.ModeKeys keys = SalesReportTab.keys;
                        if (Intrinsics.areEqual(currentMode, keys.getHourlyKey())) {
                            result = access$getCachedHourlyData$p(profitCache);
                            if (result == null)
                                Intrinsics.throwUninitializedPropertyAccessException("cachedHourlyData");
                        } else if (Intrinsics.areEqual(currentMode, keys.getWeeklyKey())) {
                            result = access$getCachedWeeklyData$p(profitCache);
                            if (result == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cachedWeeklyData");
                            }
                        } else if (Intrinsics.areEqual(currentMode, keys.getMonthlyKey())) {
                            result = access$getCachedMonthlyData$p(profitCache);
                            if (result == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cachedMonthlyData");
                            }
                        } else {
                            result = access$getCachedHourlyData$p(profitCache);
                            if (result == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("cachedHourlyData");
                            }
                        }
                        callback.onResult(result);
                    });
                });
            }
        });
    }

    /**
     * For each sale, it derives a key from the mode, searches the bucket list linearly for a
     * SalesSummary whose getStoreId equals the key, creates and appends one if none matches, and
     * adds the sale. Buckets appear in the order their key was first seen, not sorted. An
     * unrecognized mode adds no buckets and returns an empty list.
     */
    public final GroupedData buildGroupedData(List<Sale> sales, String mode) {
        GroupedData data = new GroupedData(mode);
        for (Sale sale : sales) {
            if (Intrinsics.areEqual(mode, HOURLY_MODE)) {
                long startOfDay = sale.state.getCreatedClientTs();
                // Timestamps are cut at multiples of a day and an hour from the epoch, so buckets
                // follow UTC. Example: a timestamp of one day plus 3.5 hours gives a day start of
                // 86400000 and a floored hour of 86400000 plus 10800000, so hour index 3. The
                // index lies in 0 to 23 for non-negative timestamps.
                long startOfDay1 = startOfDay % DateUtils.DAY_IN_MILLIS;
                startOfDay -= startOfDay1;

                startOfDay1 = sale.state.getCreatedClientTs();
                long t1 = startOfDay1 - (startOfDay1 % android.text.format.DateUtils.HOUR_IN_MILLIS);

                int hourIndex = (int)((t1 - startOfDay) / android.text.format.DateUtils.HOUR_IN_MILLIS);
                SalesSummary bucket = null;
                for (SalesSummary b : data.getBuckets()) {
                    if (b.getStoreId() == hourIndex) {
                        bucket = b;
                        break;
                    }
                }

                if (bucket == null) {
                    bucket = new SalesSummary(hourIndex);
                    data.getBuckets().add(bucket);
                }
                bucket.addSale(sale);
            } else if (Intrinsics.areEqual(mode, WEEKLY_MODE)) {
                long startOfDay = sale.state.getCreatedClientTs();
                long startOfDay1 = startOfDay % DateUtils.DAY_IN_MILLIS;
                startOfDay -= startOfDay1;

                // With a UTC calendar the UTC day start maps to the same UTC date. DAY_OF_WEEK
                // then gives 1 for Sunday through 7 for Saturday, so there are at most seven
                // buckets.
                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                // The UTC day start is read back through a Calendar in UTC.
                cal.setTime(new Date(startOfDay));

                int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

                SalesSummary bucket = null;
                for (SalesSummary b : data.getBuckets()) {
                    if (b.getStoreId() == dayOfWeek) {
                        bucket = b;
                        break;
                    }
                }

                if (bucket == null) {
                    bucket = new SalesSummary(dayOfWeek);
                    data.getBuckets().add(bucket);
                }
                bucket.addSale(sale);
            } else if (Intrinsics.areEqual(mode, MONTHLY_MODE)) {
                long startOfDay = sale.state.getCreatedClientTs();
                long startOfDay1 = startOfDay % DateUtils.DAY_IN_MILLIS;
                startOfDay -= startOfDay1;

                Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                cal.setTime(new Date(startOfDay));

                // Keys run from 1 to 31. Sales from different months that fall on the same day
                // number share a bucket.
                int dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);

                SalesSummary bucket = null;
                for (SalesSummary b : data.getBuckets()) {
                    if (b.getStoreId() == dayOfMonth) {
                        bucket = b;
                        break;
                    }
                }

                if (bucket == null) {
                    bucket = new SalesSummary(dayOfMonth);
                    data.getBuckets().add(bucket);
                }
                bucket.addSale(sale);
            }
        }
        return data;
    }

    public final String getMode() {
        return mode;
    }

    /**
     * Only changes which cached grouping later deliveries select. The caches already hold all
     * three modes.
     */
    public final void setMode(String newMode) {
        Intrinsics.checkNotNullParameter(newMode, "<set-?>");
        mode = newMode;
    }

    /**
     * These static helpers let the background and main-thread lambdas in loadAndCache call
     * buildGroupedData and read or write the cache fields and loaded through one ProfitReportCache
     * reference.
     */
    public static final GroupedData access$buildGroupedData(ProfitReportCache $this, List sales, String mode) {
        return $this.buildGroupedData(sales, mode);
    }

    public static final GroupedData access$getCachedHourlyData$p(ProfitReportCache $this) {
        return $this.cachedHourlyData;
    }

    public static final GroupedData access$getCachedWeeklyData$p(ProfitReportCache $this) {
        return $this.cachedWeeklyData;
    }

    public static final GroupedData access$getCachedMonthlyData$p(ProfitReportCache $this) {
        return $this.cachedMonthlyData;
    }

    public static final void access$setLoaded$p(ProfitReportCache $this, boolean loaded) {
        $this.loaded = loaded;
    }

    public static final void access$setCachedHourlyData$p(ProfitReportCache $this, GroupedData cachedHourlyData) {
        $this.cachedHourlyData = cachedHourlyData;
    }

    public static final void access$setCachedWeeklyData$p(ProfitReportCache $this, GroupedData cachedWeeklyData) {
        $this.cachedWeeklyData = cachedWeeklyData;
    }

    public static final void access$setCachedMonthlyData$p(ProfitReportCache $this, GroupedData cachedMonthlyData) {
        $this.cachedMonthlyData = cachedMonthlyData;
    }

    public static final String access$getHOURLY_MODE$cp() {
        return HOURLY_MODE;
    }

    public static final String access$getWEEKLY_MODE$cp() {
        return WEEKLY_MODE;
    }

    public static final String access$getMONTHLY_MODE$cp() {
        return MONTHLY_MODE;
    }
}
