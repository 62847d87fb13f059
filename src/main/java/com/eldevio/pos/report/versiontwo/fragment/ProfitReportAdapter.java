/*
 * Binds each profit bucket of a report into a list row: a period label picked by the report's
 * mode, the bucket's value as a whole number, and its share of the report total as a progress bar
 * and colored percentage text. The constructor sums the total once, so every row's share is
 * measured against the same figure. A click on a row passes that row's c() value, with the
 * fragment's activity, to xw.a.e.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synevik.library.dt5;
import com.synevik.library.ga;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.ji5;
import com.synevik.library.mi5;
import com.synevik.library.np5;
import com.synevik.library.oi5;
import com.synevik.library.uw;
import com.synevik.library.xw;

import java.util.ArrayList;

public final class ProfitReportAdapter extends uw<ji5, BaseViewHolder> {
    public final oi5.b data;
    /**
     * Sum of d() over every bucket in data, fixed at construction; each row divides its own d() by
     * it.
     */
    public double total;

    public ProfitReportAdapter(oi5.b data, ProfitReportFragment profitReportFragment, int layoutResId, ArrayList<ji5> buckets) {
        super(layoutResId, buckets);
        this.data = data;
        H0(new ga(0.0f, 1, null));
        double sum = 0.0;
        for (ji5 bucket : data.a()) {
            sum += bucket.d();
        }
        this.total = sum;
        // The click handler calls the fragment's requireActivity(), which throws if the fragment
        // is no longer attached to an activity.
        P0((adapter, view, position) -> onItemClicked$lambda$0(profitReportFragment, this, adapter, view, position));
    }

    public static final void onItemClicked$lambda$0(ProfitReportFragment this$0, ProfitReportAdapter this$1, uw adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(this$1, "this$1");
        Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        xw.a salesSheet = xw.a;
        FragmentActivity activity = this$0.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        salesSheet.e(activity, ((ji5) this$1.u0(position)).c());
    }

    @Override
    public void c0(BaseViewHolder holder, ji5 item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        String mode = this.data.b();
        oi5.a modes = oi5.g;
        // The mode picks which mi5 formatter renders b(); a mode that matches none of the three
        // leaves the label text as it was.
        if (Intrinsics.areEqual(mode, modes.a())) {
            holder.setText(dt5.x1, mi5.a(item.b()));
        } else if (Intrinsics.areEqual(mode, modes.c())) {
            holder.setText(dt5.x1, mi5.d(item.b()));
        } else if (Intrinsics.areEqual(mode, modes.b())) {
            holder.setText(dt5.x1, mi5.b(item.b()));
        }
        // The cast truncates toward zero, so a value of 12.7 is shown as "12".
        holder.setText(dt5.s2, String.valueOf((int) item.d()));
        // Share of this bucket in the total profit, in percent
        int percent = (int) (item.d() / this.total * 100);
        ProgressBar progressBar = (ProgressBar) holder.getView(dt5.K0);
        progressBar.setProgress(percent);
        int resourceId = dt5.M0;
        holder.setText(resourceId, percent + " %");
        TextView countTextView = (TextView) holder.getView(resourceId);
        // Shares under 50 get color np5.a and 50 or more get np5.s, so the 25 % row above uses
        // np5.a.
        countTextView.setTextColor(j0().getResources().getColor(percent < 50 ? np5.a : np5.s));
    }
}
