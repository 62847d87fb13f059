package com.synevik.library;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.common.model.SaleItem;
import com.eldevio.pos.report.versiontwo.fragment.TopCategoryReportFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The top category report page ("topCategory"): the categories of the items sold over the report
 * range, each with the distinct items sold in it, most items first. g(observer) hands on the
 * report as an {@link a}, built once.
 */
public final class xu7 extends SalesListPage {
    private volatile a cachedReport;

    @Override
    public String getTitle() {
        return "topCategory";
    }

    @Override
    public int getIconResId() {
        return R.string.report_tab_top_category;
    }

    @Override
    public Fragment createFragment() {
        return TopCategoryReportFragment.Companion.newInstance();
    }

    public final void g(g24<a> observer) {
        if (cachedReport != null) {
            observer.a(cachedReport);
            return;
        }
        SampleSaleProvider provider = SampleSaleProvider.INSTANCE;
        provider.fetchSalesBetween(provider.getRangeStart(), provider.getRangeEnd(), new SalesListener() {
            @Override
            public void onSalesLoaded(List<Sale> sales) {
                AsyncTask.execute(() -> {
                    a report = build(sales);
                    cachedReport = report;
                    new Handler(Looper.getMainLooper()).post(() -> observer.a(report));
                });
            }
        });
    }

    /** Groups the sold items by category id; an item sold twice counts once in its category. */
    public static a build(List<Sale> sales) {
        Map<String, wu7> categories = new LinkedHashMap<>();
        for (Sale sale : sales) {
            for (SaleItem item : sale.state.getItems()) {
                wu7 category = categories.get(item.getCategoryId());
                if (category == null) {
                    category = new wu7(item.getCategoryId());
                    categories.put(item.getCategoryId(), category);
                }
                category.c(item.getItemId());
            }
        }
        List<wu7> list = new ArrayList<>(categories.values());
        Collections.sort(list, (first, second) -> Integer.compare(second.b().size(), first.b().size()));
        return new a(list);
    }

    /** The report: a() the categories, most items first. */
    public static final class a {
        private final List<wu7> categories;

        public a(List<wu7> categories) {
            this.categories = categories;
        }

        public final List<wu7> a() {
            return categories;
        }
    }
}
