/*
 * Binds the list shown beside the category pie chart: one row per wu7, built from the layout id
 * passed in. Rows follow the list's order, which is the same order the chart reads.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synevik.library.dt5;
import com.synevik.library.ga;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.uw;
import com.synevik.library.wu7;

import java.util.List;

/**
 * Shows each category's name and the size of its list, as the chart does.
 */
public final class TopCategoryAdapter extends uw<wu7, BaseViewHolder> {
    public TopCategoryAdapter(int layoutResId, List<wu7> data) {
        super(layoutResId, data);
        this.H0(new ga(0.0F, 1, null));
    }

    @Override
    public void c0(BaseViewHolder holder, wu7 item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        holder.setText(dt5.x1, item.a());
        // The count goes through String.valueOf with no formatting, so item.b().size() of 7 shows
        // "7".
        holder.setText(dt5.z, String.valueOf(item.b().size()));
    }
}
