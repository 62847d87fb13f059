/*
 * Binds the rows of a count report list. The constructor sums the d() value of every item in the
 * report data into total. c0 fills each row with a label, the integer count, and that count's
 * share of total as a progress bar and percent text. Tapping a row passes the item's c() value and
 * the fragment's activity to xw.a.e. Because total is computed only once, the adapter has to be
 * rebuilt when the data changes, which is what the fragment does in showData.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synevik.library.bp6;
import com.synevik.library.dt5;
import com.synevik.library.ga;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.np5;
import com.synevik.library.uw;
import com.synevik.library.vo6;
import com.synevik.library.wo6;
import com.synevik.library.xw;

import java.util.ArrayList;
import java.util.Iterator;

public final class SalesCountAdapter extends uw<vo6, BaseViewHolder> {

    /**
     * Report the rows come from; its b() value selects which bp6 formatter labels each row.
     */
    public final wo6.b data;
    public double total;

    public SalesCountAdapter(final wo6.b data, SalesCountReportFragment fragment, int layoutResId, ArrayList<vo6> list) {
        super(layoutResId, list);
        this.data = data;
        H0(new ga(0f, 1, null));
        // Sums over data.a() rather than over list; the fragment passes data.a() as list, so both
        // hold the same items.
        double total = 0.0;
        Iterator it = data.a().iterator();
        while (it.hasNext()) {
            total += ((vo6) it.next()).d();
        }
        this.total = total;
        final SalesCountReportFragment salesCountReportFragment = fragment;
        final SalesCountAdapter salesCountAdapter = this;
        // Row taps go to onItemClick with the fragment and this adapter captured.
        P0((baseAdapter, view, position) -> onItemClick(salesCountReportFragment, salesCountAdapter, baseAdapter, view, position));
    }

    public static final void onItemClick(SalesCountReportFragment fragment, SalesCountAdapter adapter, uw baseAdapter, View view, int position) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        Intrinsics.checkNotNullParameter(baseAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        xw.a salesSheet = xw.a;
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        salesSheet.e(requireActivity, ((vo6) adapter.u0(position)).c());
    }

    @Override
    public void c0(BaseViewHolder holder, vo6 item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // The label formatter follows the report's b() value: g.a() uses bp6.a, g.c() uses bp6.d
        // and g.b() uses bp6.b. Any other value leaves the x1 text unchanged.
        if (Intrinsics.areEqual(this.data.b(), wo6.g.a())) {
            holder.setText(dt5.x1, bp6.a(item.b()));
        } else if (Intrinsics.areEqual(this.data.b(), wo6.g.c())) {
            holder.setText(dt5.x1, bp6.d(item.b()));
        } else if (Intrinsics.areEqual(this.data.b(), wo6.g.b())) {
            holder.setText(dt5.x1, bp6.b(item.b()));
        }
        holder.setText(dt5.s2, String.valueOf((int) item.d()));
        // Share of total, truncated to int: a count of 30 out of 120 gives 25 and shows "25 %" in
        // colour np5.a, while 60 out of 120 gives 50, which is not below 50, so it uses np5.s. If
        // every count is 0, 0/0 is NaN and the int cast turns it into 0.
        int itemPercent = (int) ((item.d() / this.total) * 100);
        ((ProgressBar) holder.getView(dt5.K0)).setProgress(itemPercent);
        holder.setText(dt5.M0, itemPercent + " %");
        ((TextView) holder.getView(dt5.M0)).setTextColor(j0().getResources().getColor(
                itemPercent < 50 ? np5.a : np5.s));
    }
}
