package com.synevik.library;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.report.versiontwo.fragment.DiscountReportFragment;
import com.eldevio.pos.report.versiontwo.types.models.SalesEntry;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * The discount report page ("discount"): the sales of the report range grouped by hour, weekday or month
 * (as the sales page groups them), each period with the discount its sales gave. s(grouping) picks the grouping named by
 * {@link g}; p(observer) hands on the report of that grouping as a {@link b}, at once once loaded.
 */
public final class qk1 extends SalesListPage {
    private ArrayList<pk1> hourly;
    private ArrayList<pk1> weekly;
    private ArrayList<pk1> monthly;
    private volatile boolean loaded;
    private String mode = g.a();

    @Override
    public String getTitle() {
        return "discount";
    }

    @Override
    public int getIconResId() {
        return R.string.report_tab_discount;
    }

    @Override
    public Fragment createFragment() {
        return DiscountReportFragment.Companion.create();
    }

    /** setMode */
    public final void s(String grouping) {
        mode = grouping;
    }

    public final void p(g24<b> observer) {
        if (loaded) {
            observer.a(current());
            return;
        }
        SampleSaleProvider provider = SampleSaleProvider.INSTANCE;
        provider.fetchSalesBetween(provider.getRangeStart(), provider.getRangeEnd(), new SalesListener() {
            @Override
            public void onSalesLoaded(List<Sale> sales) {
                AsyncTask.execute(() -> {
                    hourly = periods(sales, g.a());
                    weekly = periods(sales, g.c());
                    monthly = periods(sales, g.b());
                    loaded = true;
                    new Handler(Looper.getMainLooper()).post(() -> observer.a(current()));
                });
            }
        });
    }

    private b current() {
        if (Intrinsics.areEqual(mode, g.c())) {
            return new b(weekly, mode);
        } else if (Intrinsics.areEqual(mode, g.b())) {
            return new b(monthly, mode);
        }
        return new b(hourly, g.a());
    }

    private static ArrayList<pk1> periods(List<Sale> sales, String grouping) {
        ArrayList<pk1> periods = new ArrayList<>();
        for (SalesEntry group : new SalesReportTab().groupSales(sales, grouping).getBuckets()) {
            pk1 period = new pk1(group.getPeriod());
            for (Sale sale : group.getItems()) {
                period.e(sale, sale.state.getTotalDiscount());
            }
            periods.add(period);
        }
        return periods;
    }

    /** The report of one grouping: a() its periods, b() the grouping. */
    public static final class b {
        private final ArrayList<pk1> periods;
        private final String grouping;

        public b(ArrayList<pk1> periods, String grouping) {
            this.periods = periods;
            this.grouping = grouping;
        }

        public final ArrayList<pk1> a() {
            return periods;
        }

        public final String b() {
            return grouping;
        }
    }

    /** The groupings (named as {@code g.a()} hourly, {@code g.b()} monthly, {@code g.c()} weekly). */
    public static final a g = new a();

    /** The names of the groupings. */
    public static final class a {
        private a() {
        }

        public final String a() {
            return SalesReportTab.HOURLY;
        }

        public final String b() {
            return SalesReportTab.MONTHLY;
        }

        public final String c() {
            return SalesReportTab.WEEKLY;
        }
    }
}
