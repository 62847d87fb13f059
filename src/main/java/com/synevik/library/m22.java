package com.synevik.library;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.elnevia.cjbem.pos.R;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.report.versiontwo.fragment.ExpiredStocksReportFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The expired stocks report page ("expiredStocks"): the variants in StateValue.expiredStock (keyed
 * "itemId__variantId", valued with the item's name). g(observer) hands on the report as an
 * {@link a}, on the main thread.
 */
public final class m22 extends SalesListPage {

    @Override
    public String getTitle() {
        return "expiredStocks";
    }

    @Override
    public int getIconResId() {
        return R.string.report_tab_expired_stocks;
    }

    @Override
    public Fragment createFragment() {
        return ExpiredStocksReportFragment.FACTORY.create();
    }

    public final void g(g24<a> observer) {
        ArrayList<j22> lines = new ArrayList<>();
        for (Map.Entry<String, String> entry : StateValue.expiredStock.entrySet()) {
            List<String> key = StringUtilsKt.split(entry.getKey(), new String[]{"__"}, false, 0, 6, null);
            lines.add(new j22(key.get(0), key.size() > 1 ? key.get(1) : "", entry.getValue()));
        }
        a report = new a(lines);
        new Handler(Looper.getMainLooper()).post(() -> observer.a(report));
    }

    /** The report: a() its lines. */
    public static final class a {
        private final ArrayList<j22> lines;

        public a(ArrayList<j22> lines) {
            this.lines = lines;
        }

        public final ArrayList<j22> a() {
            return lines;
        }
    }
}
