/*
 * Report tab that fetches sales once and groups them three ways, all in UTC: by hour of day, by
 * day of week and by day of month. It then serves the grouping that matches currentMode. fetchData
 * answers from cache once loaded is set; otherwise it calls loadRemoteSales. That method asks
 * SampleSaleProvider for sales in its range, groups them on an AsyncTask background thread, sets
 * loaded and posts the result to the main thread. setMode only changes which cached grouping later
 * calls return and does not regroup.
 */
package com.synevik.library;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.report.versiontwo.fragment.SalesReportFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

public final class SalesReportTab extends SalesListPage {
    public static final ModeKeys keys = new ModeKeys(null);
    public static final String HOURLY = "hourly";
    public static final String WEEKLY = "weekly";
    public static final String MONTHLY = "monthly";

    /**
     * Volatile because it is written on the background task's thread and read by fetchData on the
     * caller's thread.
     */
    public volatile boolean loaded;
    public ModeBucket cachedHourlyData;
    public ModeBucket cachedWeeklyData;
    public ModeBucket cachedMonthlyData;
    /**
     * Any mode string other than the three keys falls back to the hourly grouping, both in
     * fetchData and in the posted callback.
     */
    public String currentMode = HOURLY;

    public static final class ModeKeys {
        private ModeKeys() {
        }

        public ModeKeys(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getHourlyKey() {
            return SalesReportTab.HOURLY;
        }

        public final String getWeeklyKey() {
            return SalesReportTab.WEEKLY;
        }

        public final String getMonthlyKey() {
            return SalesReportTab.MONTHLY;
        }
    }

    public static final class ModeBucket {
        public final String mode;
        /**
         * Groups are kept in the order their index first appears in the sale list, not sorted by
         * index.
         */
        public ArrayList<SaleGroup> buckets;

        public ModeBucket(String mode) {
            Intrinsics.h(mode, "mode");
            this.mode = mode;
            ArrayList<SaleGroup> arrayList = new ArrayList<>();
            this.buckets = arrayList;
        }

        public final ArrayList<SaleGroup> getBuckets() {
            return this.buckets;
        }

        public final String getMode() {
            return this.mode;
        }
    }

    /**
     * One pass over the sales. For each sale, an index is computed for the mode, an existing group
     * with that index is found by linear scan or created and appended, and the sale is added to
     * it. An unrecognised mode leaves the bucket empty, and an empty list gives an empty bucket.
     */
    public final ModeBucket groupSales(List<Sale> sales, String mode) {
        int i;
        ModeBucket modeBucket = new ModeBucket(mode);
        for (Sale sale : sales) {
            if (Intrinsics.areEqual(mode, HOURLY)) {
                // Day and hour starts are found by cutting off the remainder in milliseconds. For
                // example, a timestamp of 90,000,000 gives a day start of 86,400,000 and an hour
                // start of 90,000,000, so the index is 1. Non-negative timestamps give indexes 0
                // to 23.
                long dayStart = sale.state.getCreatedClientTs() - (sale.state.getCreatedClientTs() % 86400000);
                long hourMillis = 3600000;
                long hourStart = sale.state.getCreatedClientTs() - (sale.state.getCreatedClientTs() % hourMillis);
                // Hour offset of the sale from the start of its UTC day
                long hourIndex = (hourStart - dayStart) / hourMillis;

                Object found = null;

                i = (int) hourIndex;

                Log.d("REPORTV2", "INDEX>>> " + i + "  " + hourStart + " " + dayStart);

                Iterator<SaleGroup> it = modeBucket.getBuckets().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    SaleGroup next = it.next();
                    if (next.getIndex() == i) {
                        found = next;
                        break;
                    }
                }
                SaleGroup group = (SaleGroup) found;
                if (group == null) {
                    group = new SaleGroup(i);
                    modeBucket.getBuckets().add(group);
                }
                group.addSale(sale);
            } else if (Intrinsics.areEqual(mode, WEEKLY)) {
                long dayStart = sale.state.getCreatedClientTs() - (sale.state.getCreatedClientTs() % 86400000);
                // The calendar uses UTC to match the UTC midnight in dayStart, so the device time
                // zone cannot shift the day.
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.setTime(new Date(dayStart));

                // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); for example, dayStart 0, a
                // Thursday, gives 5.
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

                i = dayOfWeek;
                Object found = null;
                Iterator<SaleGroup> it = modeBucket.getBuckets().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    SaleGroup next = it.next();
                    if (next.getIndex() == i) {
                        found = next;
                        break;
                    }
                }
                SaleGroup group = (SaleGroup) found;
                if (group == null) {
                    group = new SaleGroup(i);
                    modeBucket.getBuckets().add(group);
                }
                group.addSale(sale);
            } else if (Intrinsics.areEqual(mode, MONTHLY)) {
                long dayStart = sale.state.getCreatedClientTs() - (sale.state.getCreatedClientTs() % 86400000);
                Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                calendar.setTime(new Date(dayStart));
                // Field 5 is Calendar.DAY_OF_MONTH, 1 to 31; for example, dayStart 0 gives 1.
                i = calendar.get(5);
                Object found = null;
                Iterator<SaleGroup> it = modeBucket.getBuckets().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    SaleGroup next = it.next();
                    if (next.getIndex() == i) {
                        found = next;
                        break;
                    }
                }
                SaleGroup group = (SaleGroup) found;
                if (group == null) {
                    group = new SaleGroup(i);
                    modeBucket.getBuckets().add(group);
                }
                group.addSale(sale);
            }
        }
        return modeBucket;
    }

    @Override
    public Fragment createFragment() {
        return SalesReportFragment.Companion.newInstance();
    }

    @Override
    public String getTitle() {
        return "sales";
    }

    @Override
    public int getIconResId() {
        return ReportConstants.salesTabIcon;
    }

    public final void fetchData(ResultCallback<ModeBucket> resultCallback) {
        Intrinsics.h(resultCallback, "callback");
        // Once loaded, the callback runs synchronously on the caller's thread. Before that it runs
        // later on the main thread, and each call made while unloaded starts its own load.
        if (this.loaded) {
            String mode = this.currentMode;
            ModeBucket data;
            if (Intrinsics.areEqual(mode, HOURLY)) {
                data = this.cachedHourlyData;
                if (data == null) {
                    Intrinsics.y("cachedHourlyData");
                }
            } else if (Intrinsics.areEqual(mode, WEEKLY)) {
                data = this.cachedWeeklyData;
                if (data == null) {
                    Intrinsics.y("cachedWeeklyData");
                }
            } else if (Intrinsics.areEqual(mode, MONTHLY)) {
                data = this.cachedMonthlyData;
                if (data == null) {
                    Intrinsics.y("cachedMonthlyData");
                }
            } else {
                data = this.cachedHourlyData;
                if (data == null) {
                    Intrinsics.y("cachedHourlyData");
                }
            }
            resultCallback.onResult(data);
        } else {
            loadRemoteSales(resultCallback);
        }
    }

    public final void loadRemoteSales(final ResultCallback<ModeBucket> resultCallback) {
        Intrinsics.h(resultCallback, "callback");
        SampleSaleProvider sampleSaleProvider = SampleSaleProvider.INSTANCE;

        // The grouping is moved off the listener's thread into AsyncTask.execute before any work
        // is done.
        SalesListener salesListener = new SalesListener() {
            @Override
            public void onSalesLoaded(final List<Sale> list) {
                Intrinsics.h(list, "sales");
                AsyncTask.execute(() -> {
                    // All three groupings come from the same list, so switching mode later needs
                    // no new fetch.
                    cachedHourlyData = groupSales(list, keys.getHourlyKey());
                    cachedWeeklyData = groupSales(list, keys.getWeeklyKey());
                    cachedMonthlyData = groupSales(list, keys.getMonthlyKey());
                    // Set only after the three caches are assigned. Because the field is volatile,
                    // a thread that reads true also sees those assignments.
                    loaded = true;
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Posted to the main looper so the callback runs on the UI thread. The mode is
                    // read at delivery time, so a setMode call made during the load selects the
                    // grouping that is delivered.
                    handler.post(() -> {
                        String mode = getMode();
                        ModeBucket localData;
                        if (Intrinsics.areEqual(mode, keys.getHourlyKey())) {
                            localData = cachedHourlyData;
                            if (localData == null) {
                                Intrinsics.y("cachedHourlyData");
                            }
                        } else if (Intrinsics.areEqual(mode, keys.getWeeklyKey())) {
                            localData = cachedWeeklyData;
                            if (localData == null) {
                                Intrinsics.y("cachedWeeklyData");
                            }
                        } else if (Intrinsics.areEqual(mode, keys.getMonthlyKey())) {
                            localData = cachedMonthlyData;
                            if (localData == null) {
                                Intrinsics.y("cachedMonthlyData");
                            }
                        } else {
                            localData = cachedHourlyData;
                            if (localData == null) {
                                Intrinsics.y("cachedHourlyData");
                            }
                        }
                        resultCallback.onResult(localData);
                    });
                });
            }
        };

        // The date range is taken entirely from the provider's own start and end values.
        sampleSaleProvider.fetchSalesBetween(sampleSaleProvider.getRangeStart(),
                sampleSaleProvider.getRangeEnd(),
                salesListener);
    }

    public final String getMode() {
        return currentMode;
    }

    public final void setMode(String str) {
        Intrinsics.h(str, "<set-?>");
        currentMode = str;
    }
}
