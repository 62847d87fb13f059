/*
 * Binds a list of label and amount pairs to list rows: the typed c0 writes each pair's label into
 * one text view and its amount, passed through xw.a.d and then xw.a.b together with j0(), into
 * another.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synevik.library.dt5;
import com.synevik.library.ga;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import com.synevik.library.uw;
import com.synevik.library.xw;

import java.util.List;

public final class PaymentModesAdapter extends uw {
    public PaymentModesAdapter(int layoutResId, List ds) {
        super(layoutResId, ds);
        H0(new ga(0.0f, 1, null));
    }

    public void c0(BaseViewHolder holder, Pair<String, Double> item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        // Reading the amount through Number means a null second value throws NullPointerException
        // before any text is set.
        holder.setText(dt5.z, xw.a.b(xw.a.d(((Number) item.getSecond()).doubleValue()), j0()));
        holder.setText(dt5.x1, item.getFirst());
    }

    /**
     * This untyped override forwards to the typed overload. It throws ClassCastException if the
     * list holds anything other than Pair.
     */
    @Override
    public void c0(BaseViewHolder holder, Object item) {
        c0(holder, (Pair) item);
    }
}
