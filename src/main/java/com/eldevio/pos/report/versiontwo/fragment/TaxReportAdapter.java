/*
 * Binds each tax bucket of one series to a list row: a label formatted by the series' grouping
 * mode, the whole-number value, and that value's share of the series total as a progress bar and a
 * percentage text. Tapping a row passes that item's c() value, with the fragment's activity, to
 * xw.a.e.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synevik.library.dt5;
import com.synevik.library.ep7;
import com.synevik.library.ga;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.np5;
import com.synevik.library.uw;
import com.synevik.library.xw;
import com.synevik.library.yo7;
import com.synevik.library.zo7;

import java.util.ArrayList;

public final class TaxReportAdapter extends uw<yo7, BaseViewHolder> {

    public final zo7.b series;
    public double total;

    public TaxReportAdapter(final zo7.b taxSeries, final TaxReportFragment taxReportFragment, int layoutResId, ArrayList<yo7> items) {
        super(layoutResId, items);

        this.series = taxSeries;
        H0(new ga(0F, 1, null));

        // Total over all buckets, used for each row's percentage
        double sum = 0;
        for (yo7 taxBucket : taxSeries.a()) {
            sum += taxBucket.d();
        }
        total = sum;

        // The item is looked up by adapter position when the tap happens, so the handler reads the
        // row's current item rather than one captured here.
        P0((adapter, view, position) -> {
            Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");

            FragmentActivity activity = taxReportFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");

            xw.a companion = xw.a;
            companion.e(activity, ((yo7) TaxReportAdapter.this.u0(position)).c());

        });
    }

    @Override
    public void c0(BaseViewHolder holder, yo7 taxBucket) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(taxBucket, "item");
        // These three mode checks match the tab mapping in TaxReportFragment. When series.b()
        // matches none of them, the x1 text is not set here and keeps whatever the row view
        // already held.
        if (Intrinsics.areEqual(series.b(), zo7.g.a())) {
            holder.setText(dt5.x1, ep7.a(taxBucket.b()));
        } else if (Intrinsics.areEqual(series.b(), zo7.g.c())) {
            holder.setText(dt5.x1, ep7.d(taxBucket.b()));
        } else if (Intrinsics.areEqual(series.b(), zo7.g.b())) {
            holder.setText(dt5.x1, ep7.b(taxBucket.b()));
        }
        holder.setText(dt5.s2, String.valueOf((int) taxBucket.d()));
        // The share is truncated, not rounded: 40 out of 120 gives 33.33 and shows 33 %. If every
        // value is zero, 0/0 is NaN and the int cast gives 0.
        int percent = (int) ((taxBucket.d() / total) * 100);
        ((ProgressBar) holder.getView(dt5.K0)).setProgress(percent);
        // Rows under 50 percent get colour np5.a; rows at 50 or more get np5.s.
        int i = dt5.M0;
        holder.setText(i, percent + " %");
        ((TextView) holder.getView(i)).setTextColor(j0().getResources().getColor(percent < 50 ? np5.a : np5.s));
    }

}
