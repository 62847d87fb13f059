/*
 * Binds discount report rows in a list. Each row shows the item's label, its whole-number amount,
 * and its percentage share of the report total with a progress bar. The total is summed once in
 * the constructor from the report's items, and each bind divides the row's amount by it. Tapping a
 * row passes that item's c() value, together with the host activity, to xw.a.e.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synevik.library.dt5;
import com.synevik.library.ga;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.np5;
import com.synevik.library.pk1;
import com.synevik.library.qk1;
import com.synevik.library.uw;
import com.synevik.library.vk1;
import com.synevik.library.xw;

import java.util.ArrayList;

public final class DiscountAdapter extends uw<pk1, BaseViewHolder> {

    /**
     * Sum of item.d() over the report's items at construction; later changes to the list do not
     * update it.
     */
    public double totalAmount = 0;
    public final qk1.b data;

    public DiscountAdapter(qk1.b data, DiscountReportFragment reportFragment, int resId, ArrayList<pk1> data1) {
        super(resId,    data1);
        this.data = data;
        H0(new ga(0f, 1, null));
        for ( pk1 item : data.a()) {
            totalAmount += item.d();
        }
        P0((base, view, position) -> onItemClick(reportFragment, this, base, view, position));
    }

    private static void onItemClick(final DiscountReportFragment fragment, final DiscountAdapter adapter, uw parent, View view, int position) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "this$1");
        Intrinsics.checkNotNullParameter(parent, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        xw.a.e(fragment.requireActivity(), adapter.u0(position).c());
    }

    @Override
    public void c0(BaseViewHolder holder, pk1 item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        String type = this.data.b();
        // Picks the label formatter by matching the report type against the three qk1.g type
        // constants.
        qk1.a g = qk1.g;
        if (Intrinsics.areEqual(type, g.a())) {
            holder.setText(dt5.x1, vk1.a(item.b()));
        } else if (Intrinsics.areEqual(type, g.c())) {
            holder.setText(dt5.x1, vk1.d(item.b()));
        } else if (Intrinsics.areEqual(type, g.b())) {
            holder.setText(dt5.x1, vk1.b(item.b()));
        }

        holder.setText(dt5.s2, String.valueOf((int)item.d()));

        // The share is truncated. Amounts 30 and 70 give a total of 100, so the first row shows 30
        // % in colour np5.a (below 50) and the second shows 70 % in np5.s. If every amount is
        // zero, the division gives NaN, which the cast turns into 0.
        int progress = (int) ((item.d() / totalAmount) * 100);
        ProgressBar progressBar = holder.getView(dt5.K0);
        progressBar.setProgress(progress);
        holder.setText(dt5.M0, progress + " %");

        TextView completionPercent = holder.getView(dt5.M0);
        completionPercent.setTextColor(j0().getResources().getColor(progress < 50 ? np5.a : np5.s));
    }
}
