package com.synevik.library;

import kotlin.Pair;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.model.Sale;
import com.eldevio.pos.common.model.SalePayment;
import com.eldevio.pos.report.versiontwo.fragment.PaymentModesReportFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The payment modes report page ("paymentModes"): the amount paid in each mode over the sales of
 * the report range, largest first. g(observer) hands on the report as an {@link a}, built once.
 */
public final class g85 extends SalesListPage {
    private volatile a cachedReport;

    @Override
    public String getTitle() {
        return "paymentModes";
    }

    @Override
    public int getIconResId() {
        return R.string.report_tab_payment_modes;
    }

    @Override
    public Fragment createFragment() {
        return PaymentModesReportFragment.companion.create();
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

    /** Sums the payments of the sales by mode id; modes in order of amount, largest first. */
    public static a build(List<Sale> sales) {
        Map<String, Double> totals = new LinkedHashMap<>();
        for (Sale sale : sales) {
            for (SalePayment payment : sale.state.getPayments()) {
                Double total = totals.get(payment.getModeId());
                totals.put(payment.getModeId(), (total != null ? total : 0.0) + payment.getAmount());
            }
        }
        List<Pair<String, Double>> modes = new ArrayList<>();
        for (Map.Entry<String, Double> entry : totals.entrySet()) {
            modes.add(new Pair<>(entry.getKey(), entry.getValue()));
        }
        Collections.sort(modes, (first, second) -> Double.compare(second.getSecond(), first.getSecond()));
        return new a(modes);
    }

    /** The report: a() each mode with its amount (c() the mode, d() the amount). */
    public static final class a {
        private final List<Pair<String, Double>> modes;

        public a(List<Pair<String, Double>> modes) {
            this.modes = modes;
        }

        public final List<Pair<String, Double>> a() {
            return modes;
        }
    }
}
