/*
 * List adapter for j22 items. The constructor passes the int and the list on to uw and then calls
 * H0 with a new ga. Each row is bound by writing the item's a() value into the view with id
 * dt5.x1.
 */
package com.eldevio.pos.report.versiontwo.fragment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.synevik.library.dt5;
import com.synevik.library.ga;
import kotlin.jvm.internal.Intrinsics;
import com.synevik.library.j22;
import com.synevik.library.uw;

import java.util.List;

public final class ExpiredStocksAdapter extends uw<j22, BaseViewHolder> {
    public ExpiredStocksAdapter(int i, List<j22> list) {
        super(i, list);
        H0(new ga(0, 1, null));
    }

    @Override
    public void c0(BaseViewHolder holder, j22 item) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");

        holder.setText(dt5.x1, item.a());
    }
}
